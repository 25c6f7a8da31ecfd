/*
 * Lets the user type text and translate it between the source and destination languages kept in
 * UserStore, with interstitial and native ads placed around that flow. initView wires the views.
 * Keyboard changes arrive through onChange, which moves the input panel. startTranslate runs the
 * translation in lifecycleScope under a progress dialog, waits for an optional interstitial to
 * close, then opens ResultActivity or TranslateFailActivity. Language labels are re-read from
 * UserStore on restart and after the failure page returns OK. Ad frequency is gated by the shared
 * timestamps lastBackToIndexAdShowTimes and lastTextTranslateNativeAdShowTimes, each with an
 * 11-second window.
 */
package com.system.toerax.translator100.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.lastBackToIndexAdShowTimes
import com.system.toerax.translator100.adCore.lastTextTranslateNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.app.ActivityLifeCycleWatcher
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.LanguageType
import com.system.toerax.translator100.bean.TranslateType
import com.system.toerax.translator100.databinding.ActivityTextTranslateBinding
import com.system.toerax.translator100.dialog.DialogUtils
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.keyborad.GlobalLayoutListener
import com.system.toerax.translator100.translate.MlKitManagers
import com.system.toerax.translator100.translate.TranslateManager
import com.system.toerax.translator100.translateCore.UserStore
import com.system.toerax.translator100.utils.PageType
import com.system.toerax.translator100.utils.hideKeyboard
import com.system.toerax.translator100.utils.log
import com.system.toerax.translator100.utils.showToast
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import com.zackratos.ultimatebarx.ultimatebarx.getStatusBarHeight
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Implements OnKeyboardChangedListener so the GlobalLayoutListener registered in initView can
 * report keyboard visibility and height to onChange.
 */
class TextTranslateActivity : BaseActivity<ActivityTextTranslateBinding>(),
    GlobalLayoutListener.OnKeyboardChangedListener {

    /**
     * Written by startTranslate with the trimmed text of the most recent request.
     */
    private var lastInputStr = ""
    /**
     * Kept up to date by onChange and read in onResume when deciding whether to refresh the native
     * ad.
     */
    private var keyBoardShow = false

    /**
     * Holds the delayed analytics coroutine from onResume; onPause cancels it, so "a_show" is
     * logged only if the screen stays resumed for 150 ms.
     */
    private var eventJob: Job? = null
    private var isFromResume = false

    /**
     * Used only to open TranslateFailActivity. On RESULT_OK it swaps the stored pair: both values
     * are read before either is written, so English→French becomes French→English without losing
     * one side.
     */
    private val activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val dest = UserStore.lastTextTransDest
            val source = UserStore.lastTextTransSource
            UserStore.lastTextTransSource = dest
            UserStore.lastTextTransDest = source
            setSourceAndDest()
        }
    }

    override fun getVB(): ActivityTextTranslateBinding {
        return ActivityTextTranslateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setSourceAndDest()
        // Asks AdLoadManager for an interstitial with no callback, so one can be cached before
        // onBackPressed or startTranslate looks it up.
        AdLoadManager.send(inter, null)

        // The ML Kit download runs in lifecycleScope, so it is cancelled if the activity is
        // destroyed.
        lifecycleScope.launch {
            MlKitManagers.downloadLocalAndEnglishMode()
        }

        this.binding.toolBar.addStatusBarTopPadding()
        this.binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            GlobalLayoutListener(this.binding.root, this)
        )
        this.binding.back.setOnClickListener(IndexClickListener4(3, this))
        // No result is awaited from LanguageActivity; onRestart refreshes both labels when this
        // screen comes back to the front.
        this.binding.sourceLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java).apply {
                putExtra("languageType", LanguageType.source)
                putExtra("languagePage", LanguageType.text)
            })
        }
        this.binding.destLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java).apply {
                putExtra("languageType", LanguageType.dest)
                putExtra("languagePage", LanguageType.text)
            })
        }
        this.binding.hideKeyboardView.setOnClickListener {
            it.hideKeyboard()
        }
        this.binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // The hide-keyboard button shows only while the text is non-empty. Whitespace counts
            // here, unlike onChange, which trims first.
            override fun afterTextChanged(s: Editable?) {
                binding.hideKeyboardView.isGone = s.toString().isEmpty()
            }
        })
        this.binding.translateButton.setOnClickListener {
            // The text is trimmed before translating; an empty string is still passed on.
            startTranslate(this.binding.editText.text.trim().toString())
        }
    }

    override fun onBackPressed() {
        FireBaseHelper.logEvent("homepage_return")
        // An interstitial shown on back within the last 11 seconds skips the ad. If one showed at
        // t=0, a back press at 10 s goes straight to the index, while one at 12 s tries the cached
        // ad.
        if (System.currentTimeMillis() - lastBackToIndexAdShowTimes <= 11 * 1000) {
            toIndexActivity()
            return
        }
        val interAd = AdCache.getCache(AdPosition.inter, PositionCtrl.backIndex)
        // An ad is attempted only if the cache holds an InterAd for the back-to-index position.
        // The first callback records the show time and requests the next ad, and the second
        // navigates to the index.
        if (interAd is InterAd) {
            interAd.show(this, {
                AdLoadManager.send(inter, null)
                lastBackToIndexAdShowTimes = System.currentTimeMillis()
            }, {
                toIndexActivity()
            })
        } else {
            toIndexActivity()
        }
    }

    override fun onChange(keyBoardShow: Boolean, keyboardHeight: Int) {
        this.keyBoardShow = keyBoardShow
        if (keyBoardShow) {
            this.binding.hideKeyboardView.isGone = this.binding.editText.text.trim().isEmpty()
            // A negative translation lifts the panel above the keyboard. A keyboard 800 px tall
            // and a 60 px status bar give -860.
            binding.inputPanel.translationY = -keyboardHeight.toFloat() - getStatusBarHeight()
        } else {
            binding.inputPanel.translationY = 0f
            this.binding.hideKeyboardView.isGone = true
        }
    }

    override fun onPause() {
        super.onPause()
        eventJob?.cancel()
    }

    override fun onRestart() {
        super.onRestart()
        // Restart follows returning from LanguageActivity, so the labels pick up any newly chosen
        // language.
        setSourceAndDest()
    }

    override fun onResume() {
        super.onResume()
        eventJob = lifecycleScope.launch {
            delay(150)
            if (isActive) {
                FireBaseHelper.logEvent("a_show")
            }
        }
        isFromResume = true
        // The native ad is replaced only if more than 11 seconds have passed since one last
        // showed.
        if (System.currentTimeMillis() - lastTextTranslateNativeAdShowTimes > 11 * 1000) {
            if (!keyBoardShow || isFromResume) {
                // The callback runs after the load. It waits 200 ms and checks RESUMED so views
                // are not touched after the user leaves.
                AdLoadManager.send(native) {
                    lifecycleScope.launch {
                        delay(200)
                        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            val nativeAdBean = AdCache.getCache(
                                AdPosition.native,
                                PositionCtrl.textTranslateNative
                            )
                            if (nativeAdBean is NativeAdmobAd) {
                                val nativeView =
                                    nativeAdBean.createView(this@TextTranslateActivity, true, AdPosition.native)
                                if (nativeView != null) {
                                    // Clears the container first so only one ad view is ever
                                    // attached.
                                    this@TextTranslateActivity.binding.nativeAdContainer.removeAllViews()
                                    this@TextTranslateActivity.binding.nativeAdContainer.addView(
                                        nativeView
                                    )
                                }
                                // When the ad is shown, its timestamp starts the next 11-second
                                // window and another native load is requested.
                                nativeAdBean.showAction = {
                                    AdLoadManager.send(native, null)
                                    lastTextTranslateNativeAdShowTimes =
                                        System.currentTimeMillis()
                                }
                            }
                        }
                    }
                }
            } else {
                isFromResume = false
            }
        }
        // A native request is sent on every resume, whatever the time window decided.
        AdLoadManager.send(native, null)
    }

    fun setSourceAndDest() {
        // Labels show the names of the languages UserStore currently holds; both are read fresh on
        // each call.
        binding.sourceLanguage.text = UserStore.lastTextTransSource.name
        binding.destLanguage.text = UserStore.lastTextTransDest.name
    }

    fun startTranslate(input: String) {
        lastInputStr = input
        // The job is stored in TranslateManager.translateJob, where code outside this activity can
        // reach it.
        TranslateManager.translateJob = lifecycleScope.launch {
            try {
                DialogUtils.showTranslatingDialog(this@TextTranslateActivity)
                val source = UserStore.lastTextTransSource
                val dest = UserStore.lastTextTransDest
                val translateResult =
                    TranslateManager.textTranslate(
                        this@TextTranslateActivity,
                        input,
                        source,
                        dest,
                        false
                    )
                // The dialog is dismissed before the ad step, so it never sits over an
                // interstitial or the next screen.
                DialogUtils.dismiss()
                // 用户提前退出翻译页面，则放弃此次链接插屏广告
                delay(200)
                // Ads and results follow only if the screen is still in the foreground and the
                // translation succeeded.
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) && translateResult.isSuccess) {
                    val result = translateResult.getOrNull()
                    // Shows the interstitial ad and waits until it is closed
                    suspendCancellableCoroutine<Unit> {
                        // The continuation resumes when no InterAd is cached, when the activity
                        // has left RESUMED, or when the ad closes while the app is in front. If
                        // the ad closes while the app is in the background, it is not resumed
                        // here, and the outer coroutine stays suspended until lifecycleScope is
                        // cancelled.
                        lifecycleScope.launch {
                            delay(200)
                            if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                                val interAd = AdCache.getCache(
                                    AdPosition.inter,
                                    PositionCtrl.textTranslateInter
                                )
                                if (interAd is InterAd) {
                                    interAd.show(this@TextTranslateActivity, {
                                        AdLoadManager.send(inter, null)
                                    }, {
                                        if (ActivityLifeCycleWatcher.isInFront()) {
                                            it.resume(Unit)
                                        }
                                    })
                                } else {
                                    it.resume(Unit)
                                }
                            } else {
                                it.resume(Unit)
                            }
                        }
                    }
                    // A null result in a successful Result shows nothing and starts no navigation.
                    if (result != null) {
                        if (result.translateType == TranslateType.success) {
                            val resultType = result.resultType
                            val bundle = Bundle()
                            bundle.putString("plus", resultType)
                            // The result type goes to Analytics as the "plus" parameter before the
                            // result screen opens.
                            FireBaseHelper.firebaseAnalytics.logEvent("a_trans_success", bundle)
                            "FireBase".log(" a_trans_success    plus = $resultType ")
                            FireBaseHelper.logEvent("a_trans_result")
                            val intent =
                                Intent(this@TextTranslateActivity, ResultActivity::class.java)
                            intent.putExtra("result", result)
                            startActivity(intent)
                        } else if (result.translateType == TranslateType.networkError) {
                            "Turn on network for translation.".showToast()
                        } else {
                            "Sorry, please try to translate again.".showToast()
                        }
                    }
                } else if (translateResult.isFailure && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // Failures open the failure page through activityResultLauncher. An OK result
                    // from it swaps the language pair.
                    activityResultLauncher.launch(Intent(this@TextTranslateActivity, TranslateFailActivity::class.java).putExtra("PageType", PageType.TEXT))
                }
            } catch (e: Throwable) {
                "textTranslate".log(e.localizedMessage.toString())
                // Any throwable is caught, including cancellation when the activity is destroyed;
                // it is logged and the dialog dismissed so the dialog is not left on screen.
                DialogUtils.dismiss()
            }
        }
    }
}
