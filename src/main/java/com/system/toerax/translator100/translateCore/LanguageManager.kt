/*
 * Builds the language lists the app offers by parsing HTML table assets into Language objects and
 * intersecting them. Each parser removes newlines and spaces, turns row and cell markup into ';'
 * and '|' separators, and keeps only rows with enough cells. The text and OCR lists are built
 * once, cached in the two nullable fields, and returned as sorted copies.
 */
package com.system.toerax.translator100.translateCore

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.Language
import okio.buffer
import okio.source

class LanguageManager {

    companion object {
        @JvmField
        var instance: LanguageManager = LanguageManager()
    }

    /**
     * Re-reads and parses the Bing asset on every call and returns the code of the first entry
     * whose name matches exactly. If nothing matches, or the asset cannot be read, it returns
     * "en". Spaces are stripped during parsing, so a table name with a space only matches its
     * space-free form.
     */
    fun getBingCode(bingName: String): String {
        return getBingTextTrans().filter {
            return@filter it.name == bingName
        }.getOrNull(0)?.bingCode ?: "en"

    }

    /**
     * 根据mlKit的识别代码获取自定义的语言库
     */
    fun getLanguageFromMlKitCode(mLKitCode: String?): Language? {
        // A null or empty code returns auto-detect. A non-empty code that is not in the text
        // translation list returns null.
        if (mLKitCode.isNullOrEmpty()) {
            return autoLanguage
        }
        return getTextTransLateList().filter {
            return@filter it.mlKitCode == mLKitCode
        }.getOrNull(0)
    }

    /**
     * Null means not built yet. These are filled on first use by getOcrTransLateLists and
     * getTextTransLateList.
     */
    private var ocrTransLateLists: MutableList<Language>? = null
    private var textTransLateLists: MutableList<Language>? = null

    fun getBingTextTrans(): List<Language> {
        val result = mutableListOf<Language>()
        try {
            // Any failure is swallowed, so a missing or unreadable asset yields an empty list
            // instead of an error.
            val input = TransApplication.instance.assets.open("BingLanguage.html")
            val buffer = input.source().buffer()
            // Expects rows like <tr><td>name</td><td><code>code</code></td></tr>, which become
            // "name|code" separated by ';'. Leftover header or trailing text without '|' fails the
            // size check below.
            val raw = buffer.readUtf8()
                .replace("\n", "")
                .replace(" ", "")
                .replace("<tr><td>", "")
                .replace("</td><td><code>", "|")
                .replace("</code></td></tr>", ";")
                .split(";")
            raw.forEach {
                val ml = it.split("|")
                if (ml.size >= 2) {
                    result.add(Language(ml[0], script = "Latin", bingCode = ml[1]))
                }
            }

        } catch (throwable: Throwable) {
        }
        return result
    }


    /**
     * 来源识别语言库
     */
    fun getIdentificationLists(): MutableList<Language> {
        val result = mutableListOf<Language>()
        try {
            val input = TransApplication.instance.assets.open("identificationLanguage.html")
            val buffer = input.source().buffer()
            val raw = buffer.readUtf8()
                .replace("\n", "")
                .replace(" ", "")
                .replace("<tr><td>", "")
                .replace("</td><td>", "|")
                .replace("</td></tr>", ";")
                .replace("\n", "")
                .split(";")
            raw.forEach {
                val ml = it.split("|")
                if (ml.size >= 3) {
                    // Unlike the Bing table, the name is the second cell here, and the first cell
                    // is passed as the second argument.
                    result.add(Language(ml[1], ml[0], ml[2]))
                }
            }
        } catch (throwable: Throwable) {
        }
        return result
    }

    /**
     * MLKit 翻译语言库
     */
    fun getMlKitTransLists(): MutableList<Language> {
        val result = mutableListOf<Language>()
        try {
            val input = TransApplication.instance.assets.open("mLKitLanguage.html")
            val buffer = input.source().buffer()
            val raw = buffer.readUtf8()
                .replace("\n", "")
                .replace(" ", "")
                .replace("<tr><td>", "")
                .replace("</td><td>", "|")
                .replace("</td></tr>", ";")
                .split(";")
            raw.forEach {
                val ml = it.split("|")
                if (ml.size >= 2) {
                    result.add(Language(ml[1], ml[0], "Latin"))
                }
            }
        } catch (throwable: Throwable) {
        }
        return result
    }

    /***
     * 获取支持的语言
     */
    fun getOcrTransLateLists(): MutableList<Language> {
        if (ocrTransLateLists == null) {
            val mLKit = getMlKitTransLists()
            val bingTS = getBingTextTrans()
            val identification = getIdentificationLists()
            val textRecognition = mutableListOf<Language>()
            try {
                val input = TransApplication.instance.assets.open("textRecognition.html")
                val buffer = input.source().buffer()
                val raw = buffer.readUtf8()
                    .replace("\n", "")
                    .replace(" ", "")
                    .replace("<tr><td>", "")
                    .replace("</td><td>", "|")
                    .replace("</td></tr>", ";")
                    .split(";")
                raw.forEach {
                    val ml = it.split("|")
                    // Rows need four cells. The first cell is ignored and the next three fill the
                    // Language.
                    if (ml.size >= 4) {
                        textRecognition.add(Language(ml[1], ml[2], ml[3]))
                    }
                }
            } catch (throwable: Throwable) {
            }
            // intersect keeps the ML Kit entries that equal, by Language's own equality, an entry
            // in every other list, so a language must appear in all four tables. onEach then fills
            // bingCode, re-parsing the Bing asset once for each kept language.
            ocrTransLateLists = mLKit.intersect(identification.toSet())
                .intersect(textRecognition.toSet()).intersect(bingTS.toSet())
                .onEach { it.bingCode = getBingCode(it.name) }
                .toMutableList()
        }

        // Sorts only by the lowercased first letter, so names sharing a first letter keep their
        // cached order. A new list is returned each time, so callers cannot reorder the cache.
        return ocrTransLateLists!!.sortedBy {
            return@sortedBy it.name[0].toString().lowercase()
        }.toMutableList()
    }

    @JvmField
    val englishLanguage = Language("English", "en", "Latin", "en")
    @JvmField
    val autoLanguage = Language("Auto Detect")

    /**
     * 翻译支持的语言
     */
    fun getTextTransLateList(): MutableList<Language> {
        if (textTransLateLists == null) {
            val mLKit = getMlKitTransLists()
            val bingTS = getBingTextTrans()
            val identification = getIdentificationLists()
            // Same as the OCR list but without the text-recognition table, so it can hold
            // languages the OCR list lacks.
            textTransLateLists = mLKit
                .intersect(identification.toSet()).intersect(bingTS.toSet())
                .onEach { it.bingCode = getBingCode(it.name) }
                .toMutableList()
        }

        return textTransLateLists!!.sortedBy {
            return@sortedBy it.name[0].toString().lowercase()
        }.toMutableList()
    }


}
