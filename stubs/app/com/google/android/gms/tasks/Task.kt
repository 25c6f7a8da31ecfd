// Stand-in for the Play services Task API: a result or an exception, handed to listeners on the main looper.
package com.google.android.gms.tasks

import android.os.Handler
import android.os.Looper

fun interface OnSuccessListener<T> { fun onSuccess(result: T) }
fun interface OnFailureListener { fun onFailure(e: Exception) }
fun interface OnCompleteListener<T> { fun onComplete(task: Task<T>) }

class Task<T> private constructor() {
    private val listeners = mutableListOf<() -> Unit>()
    private var done = false
    /**
     * Reads null before completion or after failure, where Play services' getResult throws
     * instead.
     */
    var result: T? = null
        private set
    var exception: Exception? = null
        private set

    @Suppress("UNCHECKED_CAST")
    fun addOnSuccessListener(l: OnSuccessListener<in T>) = on { if (exception == null) l.onSuccess(result as T) }
    fun addOnFailureListener(l: OnFailureListener) = on { exception?.let(l::onFailure) }
    fun addOnCompleteListener(l: OnCompleteListener<T>) = on { l.onComplete(this) }

    private fun on(l: () -> Unit) = apply { synchronized(this) { if (done) post(l) else listeners += l } }

    private fun complete(value: T?, e: Exception?) = synchronized(this) {
        result = value; exception = e; done = true
        listeners.forEach(::post)
        listeners.clear()
    }

    companion object {
        private fun post(l: () -> Unit) { Handler(Looper.getMainLooper()).post(l) }

        internal fun <T> of(inBackground: Boolean = false, work: () -> T) = Task<T>().apply {
            val run = { try { complete(work(), null) } catch (e: Exception) { complete(null, e) } }
            if (inBackground) Thread(run).start() else run()
        }
    }
}
