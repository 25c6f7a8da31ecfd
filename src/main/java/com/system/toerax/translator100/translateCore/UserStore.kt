/*
 * Persists the last chosen source and target languages for text and OCR translation in a dedicated
 * MMKV store, each saved as a Gson JSON string under its own key. When a key is empty, the getters
 * return the shared auto-detect or English instances from LanguageManager. Otherwise they
 * deserialize a new Language.
 */
package com.system.toerax.translator100.translateCore

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.Language
import com.tencent.mmkv.MMKV

object UserStore {

    /**
     * The store id must stay unchanged, or choices saved earlier are no longer read.
     */
    @JvmField
    val mmkv: MMKV = MMKV.mmkvWithID("translate_100_language", 0)

    /***
     * 获取上次选择的来源语言
     */
    @JvmStatic
    var lastTextTransSource: Language get() {
        // A missing key decodes as "", and in that case the default source is auto-detect.
        with(mmkv.decodeString("lastTextTransSource", "")) {
            if (this.isNullOrEmpty()) {
                return LanguageManager.instance.autoLanguage
            }
            // Each read deserializes a new object, so edits to it are kept only after it is
            // assigned back through the setter.
            return TransApplication.instance.gson.fromJson(this, Language::class.java)
        }
    }

    /***
     * 设置文本翻译的来源语言
     */
    @JvmStatic
    set(value) {
        // Writes the same key the getter reads; renaming either side stops the saved choice from
        // being restored.
        mmkv.encode("lastTextTransSource", TransApplication.instance.gson.toJson(value))
    }

    /***
     * 获取上次选择的目标语言
     */
    @JvmStatic
    var lastTextTransDest: Language get() {
        with(mmkv.decodeString("lastTextTransDest", "")) {
            if (this.isNullOrEmpty()) {
                // The target defaults to English, unlike the auto-detect source default, and this
                // returns the shared instance itself.
                return LanguageManager.instance.englishLanguage
            }
            return TransApplication.instance.gson.fromJson(this, Language::class.java)
        }
    }
        set(value) {
            mmkv.encode("lastTextTransDest", TransApplication.instance.gson.toJson(value))
        }


    /***
     * 获取上次选择的ocr来源语言
     */
    @JvmStatic
    var lastOcrTransSource: Language get() {
        with(mmkv.decodeString("lastOcrTransSource", "")) {
            if (this.isNullOrEmpty()) {
                return LanguageManager.instance.autoLanguage
            }
            return TransApplication.instance.gson.fromJson(this, Language::class.java)
        }
    }

    /***
     * 设置ocr的来源语言
     */
    @JvmStatic
    set(value) {
        mmkv.encode("lastOcrTransSource", TransApplication.instance.gson.toJson(value))
    }

    /***
     * 获取ocr上次翻译的目标语言
     */
    @JvmStatic
    val lastOcrTransDest: Language get() {
        // Defaults to English when the key is empty, the same as the text translation target.
        with(mmkv.decodeString("lastOcrTransDest", "")) {
            if (this.isNullOrEmpty()) {
                return LanguageManager.instance.englishLanguage
            }
            return TransApplication.instance.gson.fromJson(this, Language::class.java)
        }
    }


}
