/*
 * Lists the shared web pages as a two-column grid. Tapping a page makes it current, notifies the
 * listener and closes the screen. Deleting a page removes it from the shared list, picks a
 * fallback page if it was the current one, and tells the listener. Each resume posts
 * WebManagerNativeAdLauncher to fill the ad slot.
 */
package com.system.toerax.translator100.ui

import androidx.recyclerview.widget.GridLayoutManager

import com.system.toerax.translator100.adapter.WebAdapter
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityWebManagerBinding
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.getPx
import com.system.toerax.translator100.view.GridSpacingItemDecoration
import com.system.toerax.translator100.web.WebManagers
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class WebManagerActivity : BaseActivity<ActivityWebManagerBinding>() {

    // Shared web page list, newest (highest index) first
    private val webpageLists by lazy {
        // apply returns the same list, so the in-place sort and later removals change
        // WebManagers.webPageLists itself, not a copy.
        WebManagers.webPageLists.apply {
            if (size > 1) sortBy { -it.index }
        }
    }
    /**
     * The adapter reads this same list, so a removal from it must be followed by a notify call.
     */
    private val adapter = WebAdapter(webpageLists, { item ->
        WebManagers.currentWebLinks = item
        WebManagers.translateWebListener?.onWebChanged(item)
        finish()
    }) { item, _ ->
        webpageLists.remove(item)
        // If the deleted page was current, getMinWebLinks is tried first and indexWebLinks is used
        // when it returns null.
        if (WebManagers.currentWebLinks == item) {
            WebManagers.currentWebLinks =
                WebManagers.getMinWebLinks()
                    ?: WebManagers.indexWebLinks
        }
        WebManagers.translateWebListener?.removeWeb(item)
        // The whole grid is redrawn because the removed position is not passed on.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun getVB() = ActivityWebManagerBinding.inflate(layoutInflater)

    override fun initView() = with(binding) {
        FireBaseHelper.logEvent("dl_ee", null)
        toolBar.addStatusBarTopPadding()

        // The span count of 2 here must match the 2 given to GridSpacingItemDecoration, or the
        // spacing is computed for the wrong columns.
        recyclerView.layoutManager = GridLayoutManager(this@WebManagerActivity, 2)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                2, 10f.getPx().toInt()
            )
        )
        // A new blank tab with the next index, as the settings dialog's New tab adds it
        add.setOnClickListener {
            WebManagers.addBlankWeb()
            finish()
        }
        back.setOnClickListener {
            finish()
        }
    }


    /**
     * Every close path (tap, add, back) goes through here, so all of them play the same exit
     * animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.dialog_exit)
    }

    private val nativeAdLauncher by lazy { WebManagerNativeAdLauncher(this) }

    override fun onResume() {
        super.onResume()
        // Each resume posts the launcher again, so the ad slot is refilled every time the screen
        // returns.
        binding.root.post(nativeAdLauncher)
    }
}
