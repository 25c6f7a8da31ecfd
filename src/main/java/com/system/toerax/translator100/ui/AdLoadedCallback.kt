/*
 * Turns a coroutine continuation into a no-argument callback that resumes it if still active and
 * otherwise cancels it.
 */
package com.system.toerax.translator100.ui

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

class AdLoadedCallback(private val continuation: CancellableContinuation<Unit>) : () -> Unit {
    override fun invoke() {
        if (continuation.isActive) {
            continuation.resume(Unit)
        }else{
            continuation.cancel()
        }
    }
}
