// Stand-in for ML Kit text recognition: hands the image as PNG to Debian's tesseract command off the main thread.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

class Text internal constructor(val text: String)

class TextRecognizer internal constructor(private val options: TextRecognizerOptions) {
    fun process(image: InputImage): Task<Text> = Task.of(inBackground = true) {
        val png = File.createTempFile("ocr", ".png")
        try {
            png.writeBytes(ByteArrayOutputStream().also { image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray())
            val process = ProcessBuilder("tesseract", png.path, "stdout", "-l", options.tesseractLanguage)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val out = process.inputStream.bufferedReader().readText()
            if (process.waitFor() != 0) throw IOException("tesseract failed with exit code ${process.exitValue()}")
            Text(out.trim())
        } finally {
            png.delete()
        }
    }

    fun close() {} // each run's process ends with it, so nothing stays held
}

object TextRecognition {
    fun getClient(options: TextRecognizerOptions) = TextRecognizer(options)
}
