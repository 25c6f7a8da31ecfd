/*
 * Groups a path, a Bitmap, an index and a TranslateWeb view, along with the creation time and any
 * text entered for that entry.
 */
package com.system.toerax.translator100.bean

import android.graphics.Bitmap
import com.system.toerax.translator100.view.TranslateWeb

class WebLinks(
    var path: String,
    var bitmap: Bitmap,
    val index:Int,
    val webView: TranslateWeb,
) {
    /**
     * Milliseconds since the epoch at construction; this and inputText are left out of equals,
     * hashCode and toString.
     */
    val time = System.currentTimeMillis()
    var inputText:String = ""

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebLinks) return false

        if (path != other.path) return false
        // Bitmap does not override equals, so two bitmaps with the same pixels still count as
        // different here.
        if (bitmap != other.bitmap) return false
        if (index != other.index) return false
        if (webView != other.webView) return false

        return true
    }

    override fun hashCode(): Int {
        var result = path.hashCode()
        result = 31 * result + bitmap.hashCode()
        result = 31 * result + index
        result = 31 * result + webView.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebLinks(path=$path, bitmap=$bitmap, index=$index, webView=$webView)"
    }
}
