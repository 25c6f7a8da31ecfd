// Stand-in for ML Kit's Latin-script recognizer options: the tesseract language to read with.
package com.google.mlkit.vision.text.latin

class TextRecognizerOptions private constructor(internal val tesseractLanguage: String) {
    companion object {
        val DEFAULT_OPTIONS = TextRecognizerOptions("eng")
    }
}
