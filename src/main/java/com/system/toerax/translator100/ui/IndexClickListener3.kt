/*
 * One click listener type serves six screens, and each branch performs that screen's action. The
 * actions are clearing the home search state, opening the store listing from settings, closing the
 * hint screen, opening the target-language picker for OCR, opening text translation from the VPN
 * result, and going back from the tab manager. Each branch acts only on the instance passed in,
 * and nothing is kept between clicks.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.LanguageType
import com.system.toerax.translator100.dialog.SettingDialog
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.hideKeyboard
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.web.WebManagers

/**
 * classId selects the branch, and instance must be the type cast there, or a ClassCastException is
 * thrown. Any unmatched id is treated as WebManagerActivity.
 */
class IndexClickListener3 (private val classId: Int, private val instance: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            0 -> {
                val activity = instance as IndexActivity
                val inputText = activity.binding.editText.text.toString().trim()
                activity.binding.editText.hideKeyboard()
                // With empty text the click only shows a toast. With text it clears the box, hides
                // progress, stops the current page and hides the container, which together return
                // the home screen to its idle state.
                if (inputText.isEmpty()) {
                    "Please enter your search content.".showToast()
                } else {
                    activity.binding.editText.text = SpannableStringBuilder("")
                    activity.stopLoading()
                    WebManagers.currentWebLinks.webView.stop()
                    activity.setWebViewVisible(false)
                }
            }
            1 -> {
                val dialog = instance as SettingDialog
                runCatching {
                    TransApplication.instance.run {
                        // The Play Store is found by its package name. A missing package throws
                        // NameNotFoundException, which becomes false here, so the web listing URL
                        // is used instead.
                        val existMarket = try {
                            this.packageManager.getPackageInfo("com.android.vending", 0).applicationInfo!!.enabled
                        } catch (e: Exception) {
                            false
                        }
                        if (existMarket) {
                            // setPackage ties the market intent to the Play Store app, so no other
                            // handler or chooser receives it.
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + "com.translateplus.world.language")).let {
                                it.setPackage("com.android.vending")
                                dialog.startActivity(it)
                            }
                        } else {
                            dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.translateplus.world.language")))
                        }
                    }
                }.onFailure {
                    // If anything in the block throws, such as no activity handling the market
                    // intent, the web listing is opened instead.
                    dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.translateplus.world.language")))
                }
                // dismissAllowingStateLoss lets the dialog close even when its state was already
                // saved after the store opened.
                dialog.dismissAllowingStateLoss()
            }
            2 -> {
                val activity = instance as FullScreenHintActivity
                FireBaseHelper.logEvent("homepage_intro_2", null)
                activity.finish()
            }
            3 -> {
                val activity = instance as OcrTransActivity
                FireBaseHelper.logEvent("language_show", null)
                // These extras open LanguageActivity to choose the destination language for the
                // OCR page.
                Intent(activity, LanguageActivity::class.java).apply {
                    putExtra("languageType", LanguageType.dest)
                    putExtra("languagePage", LanguageType.ocr)
                    activity.startActivity(this)
                }
            }
            4 -> {
                val activity = instance as VPNResultActivity
                FireBaseHelper.logEvent("c_result_text", null)
                activity.startActivity(
                    Intent(
                        activity,
                        TextTranslateActivity::class.java
                    )
                )
            }
            else -> {
                val activity = instance as WebManagerActivity
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
