// Stand-in for ML Kit language identification: the language whose word list matches most words, else "und".
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.mlkit.nl.translate.Words

class LanguageIdentifier internal constructor() {
    fun identifyLanguage(text: String): Task<String> = Task.of { Words.identify(text) }
    fun close() {} // holds nothing
}

object LanguageIdentification {
    fun getClient() = LanguageIdentifier()
}
