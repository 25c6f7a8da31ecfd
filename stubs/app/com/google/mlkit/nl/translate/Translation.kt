// Stand-in for ML Kit translation: word by word from a small en/es/fr/de/zh word list; both models must be downloaded.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.mlkit.common.model.RemoteModelManager

data class TranslateRemoteModel(val language: String)

class TranslatorOptions private constructor(internal val from: String, internal val to: String) {
    class Builder {
        private var from = ""
        private var to = ""
        fun setSourceLanguage(language: String) = apply { from = language }
        fun setTargetLanguage(language: String) = apply { to = language }
        fun build() = TranslatorOptions(from, to)
    }
}

class Translator internal constructor(private val options: TranslatorOptions) {
    fun translate(text: String): Task<String> = Task.of {
        val missing = listOf(options.from, options.to).filterNot { RemoteModelManager.has(TranslateRemoteModel(it)) }
        check(missing.isEmpty()) { "Model not downloaded: $missing" }
        Words.translate(text, options.from, options.to)
    }
    fun close() {} // holds nothing
}

object Translation {
    fun getClient(options: TranslatorOptions) = Translator(options)
}

internal object Words {
    private val languages = listOf("en", "es", "fr", "de", "zh")
    private val rows = ("hello hola bonjour hallo 你好,world mundo monde Welt 世界,good bueno bon gut 好,morning mañana matin " +
        "Morgen 早上,night noche nuit Nacht 晚上,thanks gracias merci danke 谢谢,yes sí oui ja 是的,cat gato chat Katze 猫," +
        "dog perro chien Hund 狗,water agua eau Wasser 水,house casa maison Haus 房子,friend amigo ami Freund 朋友," +
        "love amor amour Liebe 爱,book libro livre Buch 书,I yo je ich 我,you tú tu du 你,we nosotros nous wir 我们," +
        "and y et und 和,big grande grand groß 大,small pequeño petit klein 小,apple manzana pomme Apfel 苹果," +
        "bread pan pain Brot 面包,school escuela école Schule 学校,car coche voiture Auto 汽车,sun sol soleil Sonne 太阳," +
        "city ciudad ville Stadt 城市,time tiempo temps Zeit 时间,today hoy aujourd'hui heute 今天,man hombre homme Mann 男人," +
        "woman mujer femme Frau 女人,eat comer manger essen 吃,drink beber boire trinken 喝,where dónde où wo 哪里")
        .split(",").map { it.split(" ") }

    private fun hits(text: String, from: String): List<Pair<Int, List<String>>> {
        val col = languages.indexOf(from)
        val found = mutableListOf<Pair<Int, List<String>>>()
        var i = 0
        while (col >= 0 && i < text.length) {
            val row = rows.filter { r ->
                val end = i + r[col].length
                text.regionMatches(i, r[col], 0, r[col].length, true) && (from == "zh" ||
                    text.getOrNull(i - 1)?.isLetter() != true && text.getOrNull(end)?.isLetter() != true)
            }.maxByOrNull { it[col].length }
            if (row == null) i++ else { found += i to row; i += row[col].length }
        }
        return found
    }

    /**
     * Translates word by word, keeping the text between hits and a hit's leading capital: "Good
     * morning" from en to es gives "Bueno mañana", where ML Kit translates sentences with a model.
     */
    fun translate(text: String, from: String, to: String): String {
        val col = languages.indexOf(to).takeIf { it >= 0 } ?: return text
        val out = StringBuilder()
        var last = 0
        for ((start, row) in hits(text, from)) {
            out.append(text, last, start)
            if (to != "zh" && out.lastOrNull()?.isLetter() == true) out.append(' ')
            out.append(if (text[start].isUpperCase()) row[col].replaceFirstChar { it.uppercase() } else row[col])
            last = start + row[languages.indexOf(from)].length
        }
        return out.append(text, last, text.length).toString()
    }

    /**
     * Counts word hits per language, and the first listed language wins ties: "hola amigo" gives
     * es, since fr's "ami" runs on into "amigo".
     */
    fun identify(text: String) =
        languages.associateWith { hits(text, it).size }.filterValues { it > 0 }.maxByOrNull { it.value }?.key ?: "und"
}
