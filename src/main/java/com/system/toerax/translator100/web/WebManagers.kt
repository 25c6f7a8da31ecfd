/*
 * Keeps one shared set of browser pages: the page list, the current page, a home page, preset
 * links and a listener. The init block decodes the home icon from TransApplication.instance
 * resources, so the application must exist before first access. addWeb appends a page, notifies
 * the listener, then makes it current; addBlankWeb builds on addWeb and needs indexBitMap set
 * beforehand.
 */
package com.system.toerax.translator100.web

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.Link
import com.system.toerax.translator100.bean.WebLinks
import com.system.toerax.translator100.view.TranslateWeb
import com.translateplus.world.language.R

object WebManagers {

    /**
     * Home page with index 1, also the first entry of webPageLists and the initial current page.
     */
    val indexWebLinks: WebLinks

    val webPageLists: MutableList<WebLinks>

    var currentWebLinks: WebLinks

    var translateWebListener: TranslateWebListener? = null

    val linkDataLists: List<Link>

    /**
     * Must be assigned before addBlankWeb, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var indexBitMap: Bitmap

    init {
        val icon = R.mipmap.icon_index
        val bitmap = BitmapFactory.decodeResource(TransApplication.instance.resources, icon)
        indexWebLinks = WebLinks("", bitmap, 1, TranslateWeb())
        webPageLists = mutableListOf<WebLinks>().apply {
            add(indexWebLinks)
            sortBy { -it.index }
        }
        currentWebLinks = indexWebLinks
        linkDataLists = mutableListOf<Link>().apply {
            this.add(Link("Facebook", "https://www.facebook.com", R.mipmap.icon_facebook, "facebook"))
            this.add(Link("Google", "https://www.google.com", R.mipmap.icon_google, "google"))
            this.add(Link("YouTube", "https://www.youtube.com", R.mipmap.icon_youtube, "youtube"))
            this.add(Link("Twitter", "https://www.twitter.com", R.mipmap.icon_twitter, "twitter"))
            this.add(Link("Instagram", "https://www.instagram.com", R.mipmap.icon_ins, "instagram"))
            this.add(Link("Amazon", "https://www.amazon.com", R.mipmap.icon_amazon, "amazon"))
            this.add(Link("Tiktok", "https://www.tiktok.com", R.mipmap.icon_tiktok, "tiktok"))
            this.add(Link("Yahoo", "https://www.yahoo.com", R.mipmap.icon_yahoo, "yahoo"))
        }
    }

    /**
     * The listener is notified before currentWebLinks changes, so during its addWeb call the
     * object still reports the previous current page.
     */
    fun addWeb(currentWebLinks: WebLinks){
        this.webPageLists.add(currentWebLinks)
        translateWebListener?.addWeb(currentWebLinks)
        this@WebManagers.currentWebLinks = currentWebLinks
    }

    // Opens a blank page after the highest index; an empty webPageLists makes last() throw
    fun addBlankWeb() = addWeb(
        WebLinks("", indexBitMap, webPageLists.sortedBy { it.index }.last().index + 1, TranslateWeb())
    )

    /**
     * Null only when webPageLists is empty.
     */
    fun getMinWebLinks(): WebLinks? = webPageLists.minWithOrNull(WebLinksIndexAscending())

    /**
     * Within this object only addWeb is invoked; the other callbacks are left to other code.
     */
    interface TranslateWebListener{
        fun removeWeb(webLinks: WebLinks)
        fun onWebChanged(webLinks: WebLinks)
        fun onLoadResource()
        fun addWeb(webLinks: WebLinks)
        fun onProgressChanged(progress: Int, index: Int)
        fun clean()
    }
}
