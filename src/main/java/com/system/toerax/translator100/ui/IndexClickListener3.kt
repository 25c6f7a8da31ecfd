package com.system.toerax.translator100.ui

import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.view.View

import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.bean.LanguageType
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.utils.hideKeyboard
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.web.WebManagers

/**
 * classId selects the branch, and f0 must be the type cast there, or a ClassCastException is
 * thrown. Any unmatched id is treated as WebManagerActivity.
 */
class IndexClickListener3 (private val classId: Int, private val f0: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (classId) {
            // Clear button: empty text only shows a toast. Otherwise it empties the box, stops the
            // current tab and returns to the home screen without searching.
            0 -> {
                val this0 = f0 as IndexActivity
                val inputText = this0.binding.editText.text.toString().trim()
                this0.binding.editText.hideKeyboard()
                if (inputText.isEmpty()) {
                    "Please enter your search content.".showToast()
                } else {
                    this0.binding.editText.text = SpannableStringBuilder("")
                    this0.stopLoading()
                    WebManagers.currentWebLinks.webView.stop()
                    this0.setWebViewVisible(false)
                }
            }
            1 -> {
                val this0 = f0 as com.system.toerax.translator100.dialog.SettingDialog
                runCatching {
                    TransApplication.instance.run {
                        // The Play Store counts as present only if it is installed and enabled. A
                        // missing package throws, and that is read as absent.
                        val existMarket = try {
                            this.packageManager.getPackageInfo("com.android.vending", 0).applicationInfo!!.enabled;
                        } catch (e: Exception) {
                            false
                        }
                        // With the store present, the market link is pinned to its package.
                        // Otherwise, or if anything in runCatching throws, the web listing opens,
                        // and then the dialog is dismissed.
                        if (existMarket) {
                            Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + "com.translateplus.world.language")).let {
                                it.setPackage("com.android.vending")
                                this0.startActivity(it)
                            }
                        } else {
                            this0.startActivity((Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/details?id=" + "com.translateplus.world.language"))));
                        }
                    }
                }.onFailure {
                    this0.startActivity((Intent("android.intent.action.VIEW",Uri.parse("https://play.google.com/store/apps/details?id=" + "com.translateplus.world.language"))))
                }
                this0.dismissAllowingStateLoss()
            }
            2 -> {
                val this0 = f0 as FullScreenHintActivity
                FireBaseHelper.logEvent("homepage_intro_2", null)
                this0.finish();
            }
            3 -> {
                val this0 = f0 as OcrTransActivity
                val transDest = LanguageType.dest
                val transOcr = LanguageType.ocr
                FireBaseHelper.logEvent("language_show", null)
                // The picker opens with dest as the language type and ocr as the page.
                Intent(this0, LanguageActivity::class.java).apply {
                    putExtra("languageType", transDest)
                    putExtra("languagePage", transOcr)
                    this0.startActivity(this)
                }
            }
            4 -> {
                val this0 = f0 as VPNResultActivity
                FireBaseHelper.logEvent("c_result_text", null)
                this0.startActivity(
                    Intent(
                        this0,
                        TextTranslateActivity::class.java
                    )
                )
            }
            else -> {
                val this0 = f0 as WebManagerActivity
                this0.onBackPressedDispatcher.onBackPressed();
            }
        };
    }
}
