/*
 * Shows a finished translation with a native ad beneath it. initView fills the source and
 * destination language names and texts from the LanguageResult parcel in the "result" extra. It
 * then asks AdLoadManager for a native ad, and in the callback it waits 200 ms. Only if the screen
 * is still resumed does it take the cached ad for the text-result slot and place its view in the
 * ad container.
 */
package com.system.toerax.translator100.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.LanguageResult
import com.system.toerax.translator100.databinding.ActivityResultBinding
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ResultActivity : BaseActivity<ActivityResultBinding>() {

    override fun getVB(): ActivityResultBinding {
        return ActivityResultBinding.inflate(layoutInflater)
    }

    override fun initView() {

        binding.toolBar.addStatusBarTopPadding()
        binding.back.setOnClickListener {
            finish()
        }


        // This local shadows the Activity's intent property. If the extra is missing it is null,
        // and the safe calls below hand null to all four text views instead of throwing.
        val intent = intent.getParcelableExtra<LanguageResult>("result")
        binding.sourceLanguageName.text = intent?.source?.name
        binding.sourceText.text = intent?.res

        binding.destLanguageName.text = intent?.dest?.name
        binding.destText.text = intent?.result


        AdLoadManager.send(native) {
            lifecycleScope.launch {
                // The wait comes before the lifecycle check, so if the user leaves during those
                // 200 ms no ad is attached.
                delay(200)
                if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                    // A cache miss, or an entry of another type, ends the coroutine with the
                    // container untouched.
                    val ad =
                        AdCache.getCache(AdPosition.native, PositionCtrl.textResultNative) as? NativeAdmobAd
                            ?: return@launch
                    // A null view from createView leaves the container as it was.
                    ad.createView(this@ResultActivity, false, AdPosition.native)?.let {
                        // Clearing first keeps at most one ad view in the container even if this
                        // callback runs more than once.
                        binding.nativeAdContainer.removeAllViews()
                        binding.nativeAdContainer.addView(it)
                    }
                    // When this ad is shown, another native request is sent with no callback, so
                    // nothing is attached here.
                    ad.showAction = {
                        AdLoadManager.send(native, null)
                    }

                }
            }
        }
    }
}
