// Stand-in for ML Kit's model manager: a download remembers the model for the process.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.TranslateRemoteModel

class DownloadConditions(requireWifi: Boolean, requireCharging: Boolean)

class RemoteModelManager private constructor() {
    /**
     * Ignores the conditions and counts the model as downloaded at once, unlike ML Kit.
     */
    fun download(model: TranslateRemoteModel, conditions: DownloadConditions): Task<Void?> =
        Task.of { synchronized(models) { models += model }; null }

    fun <T> getDownloadedModels(type: Class<T>): Task<Set<T>> =
        Task.of { synchronized(models) { models.filterIsInstance(type).toSet() } }

    companion object {
        private val models = mutableSetOf<TranslateRemoteModel>()
        private val instance = RemoteModelManager()

        fun getInstance() = instance
        internal fun has(model: TranslateRemoteModel) = synchronized(models) { model in models }
    }
}
