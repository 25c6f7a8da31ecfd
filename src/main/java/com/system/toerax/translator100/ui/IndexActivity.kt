/*
 * Runs the home screen, where a grid of quick links and a search box both lead into browser(),
 * which passes the text to the current tab's web view held in WebManagers. The
 * TranslateWebListener registered in initView then updates the UI from tab events. Web content is
 * shown by moving the current tab's web view into webContainer. After each change,
 * setWebViewVisible, stopLoading and setBottom are used together so the container, progress bar,
 * search text and back/forward arrows agree. While the VPN dialog is up, setEnable disables the
 * three feature buttons, and on each resume a native ad or a placeholder image fills
 * nativeAdContainer.
 */
package com.system.toerax.translator100.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.view.drawToBitmap
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.lastIndexNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.adapter.LinkAdapter
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.WebLinks
import com.system.toerax.translator100.databinding.ActivityIndexBinding
import com.system.toerax.translator100.dialog.CleanDialog
import com.system.toerax.translator100.dialog.SettingDialog
import com.system.toerax.translator100.dialog.VPNDialog
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.InstallReferrerHelper
import com.system.toerax.translator100.utils.getPx
import com.system.toerax.translator100.utils.hideKeyboard
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.view.GridSpacingItemDecoration
import com.system.toerax.translator100.vpn.VPNCore
import com.system.toerax.translator100.web.WebManagers
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class IndexActivity : BaseActivity<ActivityIndexBinding>() {
    /**
     * Each tapped link item is the lambda's receiver, so its url and sca are read from it. The url
     * is loaded through browser() before the ws_ee event is logged.
     */
    val linkAdapter =
        LinkAdapter(WebManagers.linkDataLists) {
            it.run {
                browser(url)
                val bundle = Bundle()
                bundle.putString("sca", sca)
                FireBaseHelper.firebaseAnalytics.logEvent("ws_ee", bundle)
                log("FireBase", " ws_ee    sca = $sca ")
            }
        }


    /**
     * Null or empty text only shows a toast and loads nothing. Otherwise the text is stored on the
     * current tab, so removeWeb and onWebChanged can later put it back into the search box, and
     * then the load starts. Progress and visibility updates come back through
     * translateWebListener.
     */
    fun browser(inputText: String?) {
        if (inputText.isNullOrEmpty()) {
            "Please enter your search content.".showToast()
            return
        }
        WebManagers.currentWebLinks.apply {
            this.inputText = inputText
            webView.startLoad(inputText)
        }
    }


    @SuppressLint("SetTextI18n")
    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()
        // Posting delays the snapshot until the root view has been measured and laid out, which
        // drawToBitmap requires.
        binding.rootView.post { captureIndexBitmap() }

        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // The result of 16f.getPx() is truncated to Int and used as the gap between the four grid
        // columns.
        val spacing = 16f.getPx().toInt()
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(4, spacing))
        binding.recyclerView.adapter = linkAdapter

        binding.textTransButton.setOnClickListener {
            FireBaseHelper.logEvent("homepage_1", null)
            startActivity(
                Intent(
                    this@IndexActivity,
                    TextTranslateActivity::class.java
                )
            )
        }

        // The OCR and VPN buttons are among the three that setEnable turns off while the VPN
        // dialog is showing.
        binding.ocrTransButton.setOnClickListener(IndexClickListener2(0, this))
        binding.vpnButton.setOnClickListener(WebActivityClickListener(this))


        // The dialog is shown after layout only when the stored isStickModel value is 1 and the
        // VPN is not connected; decodeInt returns 2 when the key is absent. permissionDeniedAction
        // re-enables the buttons at once. requestPermission re-enables them when consent already
        // exists, and onActivityResult does so once consent is granted.
        val mixSplash = InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel", 2)
        if (mixSplash == 1 && !VPNCore.isConnected()) {
            binding.rootView.post {
                setEnable(false)
                VPNDialog.showDialog(
                    this,
                    { requestPermission() },
                    { permissionDeniedAction() }
                )
            }
        }

        // The clear icon appears whenever the trimmed text is non-empty. IndexClickListener3
        // applies the same trimmed check when the icon is clicked.
        binding.editText.addTextChangedListener { s ->
            if (s.toString().trim().isEmpty()) {
                binding.searchView.setImageResource(R.mipmap.icon_index_search)
            } else {
                binding.searchView.setImageResource(R.mipmap.icon_clear)
            }
        }

        // Only the key-up half of Enter acts, so one press starts one search. Returning false
        // leaves the key unconsumed, so the EditText still handles it itself.
        binding.editText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.action == KeyEvent.ACTION_UP) {
                    binding.editText.hideKeyboard()
                    binding.editText.text.toString().trim().apply {
                        // Empty input is not logged, but it still goes to browser(), which shows
                        // the toast.
                        if (isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString("sca", this)
                            FireBaseHelper.firebaseAnalytics.logEvent("wa_ee", bundle)
                            log("FireBase", " wa_ee    sca = $this ")
                        }
                        browser(this)
                    }
                }
            }
            false
        }

        // WebManagers holds a single listener slot, so this assignment replaces any listener set
        // before it.
        WebManagers.translateWebListener =
            object : WebManagers.TranslateWebListener {
                override fun onLoadResource() {

                }

                // After a tab is added, the home screen is reset. Loading indicators are cleared,
                // and the container is emptied and hidden. setBottom then disables both arrows
                // because the container is hidden, and the tab counter is refreshed.
                override fun addWeb(webLinks: WebLinks) {
                    stopLoading()
                    binding.webContainer.removeAllViews()
                    binding.webContainer.visibility = View.GONE
                    setBottom()
                    binding.pageCount.text = WebManagers.webPageLists.size.toString()
                }

                override fun removeWeb(webLinks: WebLinks) {
                    // launchWhenResumed holds this UI work until the activity is resumed. Tab
                    // removals made while another screen is in front are therefore applied when
                    // the user returns.
                    lifecycleScope.launchWhenResumed {
                        binding.pageCount.text = WebManagers.webPageLists.size.toString()
                        // The tab that is current after the removal decides the view. A loaded
                        // page is reattached. A loading page shows the progress bar and its saved
                        // text, with the container hidden. A stopped or idle page shows the empty
                        // home screen. Any other state changes nothing except what setBottom
                        // updates.
                        val webView = WebManagers.currentWebLinks.webView
                        when {
                            // 3: page loaded
                            webView.loadState == 3 -> {
                                binding.webContainer.removeAllViews()
                                binding.webContainer.addView(WebManagers.currentWebLinks.webView)
                                setWebViewVisible(true)
                            }

                            // 2: page loading
                            webView.loadState == 2 -> {
                                binding.progressBar.visibility = View.VISIBLE
                                binding.editText.text =
                                    SpannableStringBuilder(WebManagers.currentWebLinks.inputText)
                                setWebViewVisible(false)
                            }

                            webView.isStopped() || WebManagers.currentWebLinks.webView.isIdle() -> {
                                setWebViewVisible(false)
                                binding.progressBar.visibility = View.GONE
                                binding.editText.text = SpannableStringBuilder("")
                            }
                        }
                        setBottom()
                    }
                }

                override fun clean() {
                    // The current page is stopped and its history marked for clearing. The tab's
                    // stored inputText is also emptied, so a later tab switch cannot put old text
                    // back into the search box.
                    lifecycleScope.launchWhenResumed {
                        WebManagers.currentWebLinks.webView.stop()
                        WebManagers.currentWebLinks.webView.isClearHistory = true
                        setWebViewVisible(false)
                        setBottom()
                        binding.progressBar.visibility = View.GONE
                        binding.progressBar.progress = 0
                        binding.editText.text = SpannableStringBuilder("")
                        WebManagers.currentWebLinks.apply {
                            this.inputText = ""
                        }
                        binding.pageCount.text = WebManagers.webPageLists.size.toString()
                    }

                }

                // Progress reports are matched to the current tab by index, so reports from
                // background tabs are ignored. At 100 the bar hides, the container is shown with
                // the web view attached, and the search text is cleared. For example, a report of
                // 60 only shows the bar at 60.
                override fun onProgressChanged(progress: Int, index: Int) {
                    if (WebManagers.currentWebLinks.index == index) {
                        binding.progressBar.visibility =
                            if (progress < 100) View.VISIBLE else View.GONE
                        binding.progressBar.progress = progress
                        if (progress >= 100) {
                            setWebViewVisible(true)
                            // When the current web view is already the first child, it is not
                            // detached and added again on repeated reports of 100.
                            if (binding.webContainer.childCount >= 1) {
                                if (binding.webContainer.getChildAt(0) != WebManagers.currentWebLinks.webView) {
                                    binding.webContainer.removeAllViews()
                                    binding.webContainer.addView(WebManagers.currentWebLinks.webView)
                                }
                            } else {
                                binding.webContainer.removeAllViews()
                                binding.webContainer.addView(WebManagers.currentWebLinks.webView)
                            }
                            setBottom()
                            binding.editText.text = SpannableStringBuilder("")
                        }
                    }
                }

                // A loaded page (state 3) is attached and shown. For any other state, the tab's
                // saved text goes back into the search box, and the progress bar appears only for
                // state 2.
                override fun onWebChanged(webLinks: WebLinks) {
                    lifecycleScope.launchWhenResumed {
                        log("onPageFinished", "webView   ${webLinks.webView}")
                        if (webLinks.webView.loadState == 3) {
                            setWebViewVisible(true)
                            binding.progressBar.visibility = View.GONE
                            binding.webContainer.removeAllViews()
                            binding.webContainer.addView(webLinks.webView)
                        } else {
                            binding.editText.text = SpannableStringBuilder(webLinks.inputText)
                            binding.progressBar.visibility = if (webLinks.webView.loadState == 2
                            ) View.VISIBLE else View.GONE
                            setWebViewVisible(false)
                        }
                        setBottom()
                    }
                }
            }

        // Clicks on the search/clear icon and the back arrow are handled by IndexClickListener3
        // and IndexClickListener4 with classId 0, which cast the instance back to IndexActivity.
        binding.searchView.setOnClickListener(
            IndexClickListener3(
                0,
                this
            )
        )
        binding.back.setOnClickListener(
            IndexClickListener4(
                0,
                this
            )
        )
        // When there is no forward history, setBottom is called to show the forward arrow as
        // disabled.
        binding.forward.setOnClickListener {
            if (WebManagers.currentWebLinks.webView.canGoForward()) {
                WebManagers.currentWebLinks.webView.goForward()
            } else {
                setBottom()
            }
        }


        binding.tab.setOnClickListener {

            // A tab whose page is idle or stopped gets the stored home snapshot as its preview.
            // Any other tab gets a fresh capture of the current screen.
            WebManagers.currentWebLinks.bitmap = if (WebManagers.currentWebLinks.webView.isIdle()
                || WebManagers.currentWebLinks.webView.isStopped()
            ) {
                WebManagers.indexBitMap
            } else {
                binding.rootView.drawToBitmap()
            }
            startActivity(
                Intent(
                    this@IndexActivity,
                    WebManagerActivity::class.java
                )
            )
            overridePendingTransition(
                R.anim.dialog_enter,
                R.anim.dialog_fixed
            )
        }

        binding.setting.setOnClickListener {
            SettingDialog().show(supportFragmentManager, "SettingDialog")
            // Moving focus to the toolbar takes it away from the search box while the settings
            // dialog is open.
            binding.editText.clearFocus()
            binding.toolBar.requestFocus()
        }

        binding.clean.setOnClickListener {
            FireBaseHelper.logEvent("bu_ee", null)
            CleanDialog().show(
                supportFragmentManager,
                "CleanDialog"
            )
        }

    }


    /**
     * VpnService.prepare returns an intent only when the user has not yet given VPN consent, and
     * that result comes back in onActivityResult with request code 1. When consent already exists,
     * the dialog is dismissed and its reference cleared, the buttons are re-enabled, and
     * VpnActivity starts with autoConnect set.
     */
    private fun requestPermission() {
        val intent = VpnService.prepare(this)
        if (intent != null) {
            startActivityForResult(intent, 1)
            FireBaseHelper.logEvent("c_permission", null)
        } else {
            VPNDialog.customDialog?.dismiss()
            VPNDialog.customDialog = null
            setEnable(true)
            startActivity(Intent(this, VpnActivity::class.java).apply {
                putExtra("autoConnect", true)
            })
        }
    }

    /**
     * When webLinks is given, the change applies only if that tab is current, and the method
     * returns in either case. Without it, the container is updated directly. Hiding also empties
     * the container, so the web view must be added again before it is shown.
     */
    fun setWebViewVisible(visibility: Boolean, webLinks: WebLinks? = null) {
        webLinks?.run {
            if (WebManagers.currentWebLinks == this) {
                binding.webContainer.visibility = if (visibility) View.VISIBLE else View.GONE
                if (!visibility) {
                    binding.webContainer.removeAllViews()
                }
            }
            return
        }
        binding.webContainer.visibility = if (visibility) View.VISIBLE else View.GONE
        if (!visibility) {
            binding.webContainer.removeAllViews()
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the VPN consent request made in requestPermission. Only RESULT_OK goes
        // on, and any other result changes nothing on this screen.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                setEnable(true)
                FireBaseHelper.logEvent("c_permission_success", null)
                VPNDialog.customDialog?.dismiss()
                VPNDialog.customDialog = null
                startActivity(Intent(this, VpnActivity::class.java).apply {
                    putExtra("autoConnect", true)
                })
            }
        }
    }


    /**
     * The ad slot is retried after layout because showNativeAdAfterDelay returns early while the
     * VPN dialog is showing, so the attempt made in onResume may have done nothing.
     */
    private fun permissionDeniedAction() {
        setEnable(true)
        binding.rootView.post { showNativeAdAfterDelay() }
    }

    // Snapshot of the home page, used as the preview of the index tab.
    private fun captureIndexBitmap() {
        // lifecycleScope cancels this capture if the activity is destroyed before the 500 ms delay
        // ends.
        lifecycleScope.launch {
            delay(500)
            WebManagers.indexBitMap = binding.rootView.drawToBitmap()
        }

    }

    /**
     * While a page is visible, back acts like the back arrow. Otherwise, back shows the VPN dialog
     * once if the VPN is off, isStickModel is 1 and the flag is not yet set, and it sets the flag.
     * The next back press clears the flag and sends the task to the background without finishing
     * the activity.
     */
    override fun onBackPressed() {
        if (binding.webContainer.visibility == View.VISIBLE) {
            binding.back.callOnClick()
            return
        }
        if (!VPNCore.isConnected()) {
            val mixSplash = InstallReferrerHelper.instance.mmkv.decodeInt("isStickModel", 2)
            if (mixSplash == 1 && !TransApplication.instance.isShowedVDialog) {
                TransApplication.instance.isShowedVDialog = true
                setEnable(false)
                VPNDialog.showDialog(
                    this,
                    { requestPermission() },
                    { permissionDeniedAction() }
                )
                return
            }
        }
        TransApplication.instance.isShowedVDialog = false
        moveTaskToBack(true)
    }

    override fun getVB(): ActivityIndexBinding {
        return ActivityIndexBinding.inflate(layoutInflater)
    }

    /**
     * Only the three feature buttons are toggled here. The search box, links and web controls stay
     * usable.
     */
    fun setEnable(enable: Boolean) {
        binding.textTransButton.isEnabled = enable
        binding.ocrTransButton.isEnabled = enable
        binding.vpnButton.isEnabled = enable
    }

    /**
     * This job holds the delayed homepage_show event for the current resume, kept so that onPause
     * can cancel it.
     */
    var homePageShowJob: Job? = null

    override fun onPause() {
        super.onPause()
        homePageShowJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // homePageShowJob is logged only if the screen stays resumed for 400 ms. For example,
        // leaving 300 ms after resuming cancels the job in onPause, and nothing is logged.
        homePageShowJob = lifecycleScope.launch {
            delay(400)
            if (isActive)
                FireBaseHelper.logEvent("homepage_show", null)
        }
        binding.rootView.post { showNativeAdAfterDelay() }
    }

    /**
     * When a page is visible, back is enabled even without history, because IndexClickListener4
     * then returns to the home screen, and forward follows canGoForward. When no page is visible,
     * both arrows are disabled, the container is emptied and the current web view is marked to
     * clear its history.
     */
    fun setBottom() {
        if (binding.webContainer.visibility == View.VISIBLE) {
            binding.back.isEnabled = true
            binding.back.setImageResource(R.mipmap.icon_back_black)
            if (WebManagers.currentWebLinks.webView.canGoForward()) {
                binding.forward.isEnabled = true
                binding.forward.setImageResource(R.mipmap.icon_fotward_black)
            } else {
                binding.forward.isEnabled = false
                binding.forward.setImageResource(R.mipmap.icon_right_gray)
            }
        } else {
            WebManagers.currentWebLinks.webView.isClearHistory = true
            binding.back.isEnabled = false
            binding.forward.isEnabled = false
            binding.webContainer.removeAllViews()
            binding.back.setImageResource(R.mipmap.icon_left_gray)
            binding.forward.setImageResource(R.mipmap.icon_right_gray)
        }
    }

    /**
     * After 200 ms nothing happens if the VPN dialog is showing, the activity is no longer
     * RESUMED, or a page covers the home screen. A cached NativeAdmobAd replaces the slot
     * contents; any other cache result puts a placeholder image there. The ad's showAction records
     * the show time and sends native.
     */
    private fun showNativeAdAfterDelay() {
        lifecycleScope.launch {
            delay(200)
            // Returning while the dialog is showing keeps the ad out from behind it.
            // permissionDeniedAction tries again afterwards.
            VPNDialog.customDialog?.run {
                if (this.isShow) {
                    return@launch
                }
            }
            if (this@IndexActivity.lifecycle.currentState >= Lifecycle.State.RESUMED && binding.webContainer.visibility != View.VISIBLE) {
                val adBean = AdCache.getCache(AdPosition.native, PositionCtrl.indexNative)
                if (adBean is NativeAdmobAd) {
                    // createView may return null, and then the slot keeps whatever it already
                    // showed.
                    adBean.createView(this@IndexActivity, true, AdPosition.native)
                        ?.let {
                            binding.nativeAdContainer.removeAllViews()
                            binding.nativeAdContainer.addView(it)
                        }
                    adBean.showAction = {
                        lastIndexNativeAdShowTimes = System.currentTimeMillis()
                        AdLoadManager.send(native)
                    }
                } else {
                    binding.nativeAdContainer.removeAllViews()
                    binding.nativeAdContainer.addView(ImageView(this@IndexActivity).apply {
                        setImageResource(R.mipmap.ad_small)
                        layoutParams =
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                    })
                }
            }
        }
    }

    /**
     * Only the progress bar and the search text are reset, and the web view keeps loading.
     * IndexClickListener3 and IndexClickListener4 call webView.stop() themselves alongside this.
     */
    fun stopLoading() {
        binding.progressBar.visibility = View.GONE
        binding.editText.text = SpannableStringBuilder("")
    }


}
