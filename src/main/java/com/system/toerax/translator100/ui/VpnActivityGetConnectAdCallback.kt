/*
 * Adapts a no-argument callback so that it resumes a suspended coroutine, ignoring any exception
 * the resume throws.
 */
package com.system.toerax.translator100.ui

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class VpnActivityGetConnectAdCallback(private val callback: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        runCatching {
            callback.resume(Unit)
        }
    }
}
