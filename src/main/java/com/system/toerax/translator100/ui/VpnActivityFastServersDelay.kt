/*
 * Suspends the caller for a fixed 3500 ms each time it is invoked.
 */
package com.system.toerax.translator100.ui

import kotlinx.coroutines.delay

//Fast servers delay
class VpnActivityFastServersDelay {
    suspend operator fun invoke() {
        delay(3500)
    }
}
