/*
 * Shown when a translation fails, this screen picks an illustration from the page type passed in
 * and offers several exits. Back and the translate button use their own listeners. The
 * illustration and the side icon both open OcrTransActivity and close this screen. Each onResume
 * requests a native ad, and once the screen is resumed it fills the container from the cached
 * translate-fail slot.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.lastLanguageNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.databinding.ActivityTranslateFailBinding
import com.system.toerax.translator100.utils.PageType
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding

class TranslateFailActivity : BaseActivity<ActivityTranslateFailBinding>() {

    /**
     * The extra is not cast, so pageType is a Serializable compared by equality with the PageType
     * values. A missing intent or extra gives PageType.OCR.
     */
    private val pageType by lazy {
        intent?.getSerializableExtra("PageType") ?: PageType.OCR
    }

    override fun getVB(): ActivityTranslateFailBinding {
        return ActivityTranslateFailBinding.inflate(layoutInflater)
    }

    private val ocrTransActivity = OcrTransActivity::class.java

    /**
     * The target starts with an empty Intent, so it receives no data from this screen.
     */
    fun jumpTo(page: Class<*>) {
        startActivity(Intent(this, page))
    }

    override fun initData(intent: Intent?) {
        // Any page type other than OCR or TEXT keeps the layout's default image.
        if (pageType == PageType.OCR) {
            binding.imageView.setImageResource(R.mipmap.icon_fail_text)
        } else if (pageType == PageType.TEXT) {
            binding.imageView.setImageResource(R.mipmap.icon_fail_ocr)
        }
    }

    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()

        binding.back.setOnClickListener(IndexClickListener2(3, this))

        binding.translate.setOnClickListener(WebActivityClickListener(this))
        //点击语言翻译失败界面的图片跳转至图片翻译界面
        binding.imageView.setOnClickListener {
            jumpTo(ocrTransActivity)
            finish()
        }
        //点击语言翻译失败界面的右侧icon图片跳转至图片翻译界面
        binding.vImage.setOnClickListener {
            jumpTo(ocrTransActivity)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Because this runs on every resume, coming back to the screen sends a new request and may
        // replace the ad already shown.
        AdLoadManager.send(native) {
            // launchWhenResumed suspends the block while the screen is below RESUMED rather than
            // skipping it, unlike the one-off state check in ResultActivity.
            lifecycleScope.launchWhenResumed {
                val ad =
                    AdCache.getCache(AdPosition.native, PositionCtrl.translateFailNative) as? NativeAdmobAd
                        ?: return@launchWhenResumed
                // This passes true as createView's second argument where ResultActivity passes
                // false. A null view leaves the container unchanged.
                ad.createView(this@TranslateFailActivity, true, AdPosition.native)?.let {
                    binding.nativeAdContainer.removeAllViews()
                    binding.nativeAdContainer.addView(it)
                }
                // Besides requesting the next native ad, showing this ad stamps
                // lastLanguageNativeAdShowTimes with the current wall-clock milliseconds.
                ad.showAction = {
                    AdLoadManager.send(native, null)
                    lastLanguageNativeAdShowTimes = System.currentTimeMillis()
                }

            }
        }
    }
}
