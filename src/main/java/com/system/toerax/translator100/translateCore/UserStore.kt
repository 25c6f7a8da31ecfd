package com.system.toerax.translator100.translateCore

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.Language
import com.tencent.mmkv.MMKV

/**
 * Remembers the last chosen languages as Gson JSON strings in one MMKV store.
 */
object UserStore {

    @JvmField
    val mmkv: MMKV = MMKV.mmkvWithID("translate_100_language", 0)

    /***
     * 获取上次选择的来源语言
     */
    @JvmStatic
    fun getLastTextTransSource(): Language {
        // A missing key decodes as "", and in that case the default source is auto-detect. The
        // shared LanguageManager is created here if nothing has set it yet.
        with(mmkv.decodeString("lastTextTransSource", "")) {
            if (this.isNullOrEmpty()) {
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                return LanguageManager.instance!!.autoLanguage
            }
            // Returns a fresh deserialized object, not an element of the LanguageManager lists.
            // Malformed JSON makes Gson throw.
            return TransApplication.getInstance().gson.fromJson(this, Language::class.java)
        }
    }

    /***
     * 设置文本翻译的来源语言
     */
    @JvmStatic
    fun setLastTextTransSource(value: Language) {
        mmkv.encode("lastTextTransSource", TransApplication.getInstance().gson.toJson(value))
    }

    /***
     * 获取上次选择的目标语言
     */
    @JvmStatic
    fun getLastTextTransDest(): Language {
        // With no stored value, the target defaults to English rather than auto-detect.
        with(mmkv.decodeString("lastTextTransDest", "")) {
            if (this.isNullOrEmpty()) {
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                return LanguageManager.instance!!.englishLanguage
            }
            return TransApplication.getInstance().gson.fromJson(this, Language::class.java)
        }
    }


    /***
     * 获取上次选择的ocr来源语言
     */
    @JvmStatic
    fun getLastOcrTransSource(): Language {
        with(mmkv.decodeString("lastOcrTransSource", "")) {
            if (this.isNullOrEmpty()) {
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                return LanguageManager.instance!!.autoLanguage
            }
            return TransApplication.getInstance().gson.fromJson(this, Language::class.java)
        }
    }

    /***
     * 设置ocr的来源语言
     */
    @JvmStatic
    fun setLastOcrTransSource(value: Language) {
        mmkv.encode("lastOcrTransSource", TransApplication.getInstance().gson.toJson(value))
    }

    /***
     * 获取ocr上次翻译的目标语言
     */
    @JvmStatic
    fun getLastOcrTransDest(): Language {
        with(mmkv.decodeString("lastOcrTransDest", "")) {
            if (this.isNullOrEmpty()) {
                if (LanguageManager.instance == null) {
                    LanguageManager.instance = LanguageManager()
                }
                return LanguageManager.instance!!.englishLanguage
            }
            return TransApplication.getInstance().gson.fromJson(this, Language::class.java)
        }
    }


}
