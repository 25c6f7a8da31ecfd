/*
 * Lets the user pick a source or target language for text or OCR translation and stores the
 * choice. The activity does two separate jobs. initView handles ads: it requests a native ad,
 * limited by the shared lastLanguageNativeAdShowTimes timestamp, and also requests an
 * interstitial. initData reads two serializable extras to choose a language list and mark the
 * entry that was chosen last. It shows an auto-detect row only for source pickers and wires click
 * handlers that write the choice to UserStore or its MMKV store, then finish the screen.
 */
package com.system.toerax.translator100.ui

import android.content.Intent
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.NativeAdmobAd
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.lastLanguageNativeAdShowTimes
import com.system.toerax.translator100.adCore.native
import com.system.toerax.translator100.adapter.LanguageAdapter
import com.system.toerax.translator100.app.TransApplication
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.Language
import com.system.toerax.translator100.bean.LanguageType
import com.system.toerax.translator100.databinding.ActivityLanguageBinding
import com.system.toerax.translator100.translateCore.LanguageManager
import com.system.toerax.translator100.translateCore.UserStore
import com.translateplus.world.language.R
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {
    override fun getVB(): ActivityLanguageBinding = ActivityLanguageBinding.inflate(layoutInflater)

    override fun initView() {
        binding.toolBar.addStatusBarTopPadding()
        binding.back.setOnClickListener(IndexClickListener2(2, this))
        // Skips the native ad request if one was shown within the last 11 seconds; with a show at
        // time T, an open before T+11000 ms loads nothing, and only showAction below moves that
        // timestamp.
        if (System.currentTimeMillis() - lastLanguageNativeAdShowTimes > 11_000) {
            AdLoadManager.send(native) {
                lifecycleScope.launch {
                    delay(200)
                    // The load callback can arrive after the screen was paused or left, so nothing
                    // is attached unless the activity is still RESUMED.
                    if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return@launch
                    // Reads the ad cached for the language-page native position; a cached value
                    // that is not a NativeAdmobAd is ignored.
                    val adBean = AdCache.getCache(AdPosition.native, PositionCtrl.languageNative)
                    if (adBean is NativeAdmobAd) {
                        // createView may return null, which leaves the container as it was;
                        // otherwise the container is emptied first so it holds a single ad view.
                        adBean.createView(this@LanguageActivity, true, AdPosition.native)
                            ?.let { view ->
                                binding.nativeAdContainer.removeAllViews()
                                binding.nativeAdContainer.addView(view)
                            }
                        // When the ad is shown, another native load is requested to refill the
                        // cache and the show time is stamped, restarting the 11-second window
                        // checked above.
                        adBean.showAction = {
                            AdLoadManager.send(native, null)
                            lastLanguageNativeAdShowTimes = System.currentTimeMillis()
                        }
                    }
                }
            }
        }
        // Requested on each initView call, independent of whether the native branch ran.
        AdLoadManager.send(inter, null)
    }

    override fun initData(intent: Intent?) {
        // Missing or differently typed extras fall back to source and text, so an intent without
        // extras opens the source picker for text translation.
        val source = intent?.getSerializableExtra("languageType") as? LanguageType ?: LanguageType.source //默认是源语言
        val page =
            intent?.getSerializableExtra("languagePage") as? LanguageType ?: LanguageType.text //默认是文本翻译页面

        val textTransLateList: MutableList<Language>

        // Each of the four branches clears isSelected on its list and then sets it on entries
        // whose name equals the stored choice; matching is by name, so several entries sharing
        // that name would all be marked.
        if (source == LanguageType.source && page == LanguageType.text) {//当是源语言
            textTransLateList = LanguageManager.instance.getTextTransLateList()
            textTransLateList.let { list ->
                //初始化所有语言选择状态
                list.forEach { language ->
                    language.isSelected = false
                }
                //获得上次选中的语言
                list.filter {
                    it.name == UserStore.lastTextTransSource.name
                }.forEach {
                    it.isSelected = true
                }

            }
            //标签
            if (UserStore.lastTextTransSource.name == LanguageManager.instance.autoLanguage.name) {
                // When auto-detect is already the stored source, its row shows the selected mark
                // and is disabled, so it cannot be chosen again.
                binding.mark.setImageResource(R.mipmap.icon_language_selected)
                binding.autoLanguageContainer.isEnabled = false
            } else {
                binding.mark.setImageResource(R.mipmap.icon_language_normal)
                binding.autoLanguageContainer.isEnabled = true
            }
            binding.autoLanguageContainer.visibility = View.VISIBLE
        } else if (source == LanguageType.dest && page == LanguageType.text) {
            textTransLateList = LanguageManager.instance.getTextTransLateList()
            textTransLateList.let { list ->
                //初始化所有语言选择状态
                list.forEach { language ->
                    language.isSelected = false
                }
                //获得上次选中的语言
                list.filter {
                    // The target picker matches against lastTextTransDest, and the auto-detect row
                    // is hidden because auto is not offered as a target.
                    it.name == UserStore.lastTextTransDest.name
                }.forEach {
                    it.isSelected = true
                }

            }
            //直接隐藏
            binding.autoLanguageContainer.visibility = View.GONE
        } else if (source == LanguageType.source && page == LanguageType.ocr) {//当是源语言
            // OCR pickers use their own list and their own stored source and target, separate from
            // the text translation pair.
            textTransLateList = LanguageManager.instance.getOcrTransLateLists()
            textTransLateList.let { list ->
                //初始化所有语言选择状态
                list.forEach { language ->
                    language.isSelected = false
                }
                list.filter {
                    it.name == UserStore.lastOcrTransSource.name
                }.forEach {
                    it.isSelected = true
                }

            }
            //标签
            if (UserStore.lastOcrTransSource.name == LanguageManager.instance.autoLanguage.name) {
                binding.mark.setImageResource(R.mipmap.icon_language_selected)
                binding.autoLanguageContainer.isEnabled = false
            } else {
                binding.mark.setImageResource(R.mipmap.icon_language_normal)
                binding.autoLanguageContainer.isEnabled = true
            }
            binding.autoLanguageContainer.visibility = View.VISIBLE
        } else if (source == LanguageType.dest && page == LanguageType.ocr) {
            textTransLateList = LanguageManager.instance.getOcrTransLateLists()
            textTransLateList.let { list ->
                //初始化所有语言选择状态
                list.forEach { language ->
                    language.isSelected = false
                }
                //获得上次选中的语言
                list.filter {
                    it.name == UserStore.lastOcrTransDest.name
                }.forEach {
                    it.isSelected = true
                }
            }
            //直接隐藏
            binding.autoLanguageContainer.visibility = View.GONE
        } else {
            // Any other combination of extras gets a one-item list holding English, and the auto
            // row keeps the visibility set by the layout.
            textTransLateList = mutableListOf<Language>().apply {
                add(LanguageManager.instance.englishLanguage)
            }
        }

        // source and page are captured here and in the adapter listener below, so both handlers
        // act on the values read from the intent.
        binding.autoLanguageContainer.setOnClickListener {
            // Only a source picker stores auto-detect; on a target picker this tap just closes the
            // screen.
            if (source == LanguageType.source) {
                when (page) {
                    LanguageType.text -> {
                        UserStore.lastTextTransSource =
                            LanguageManager.instance.autoLanguage
                    }
                    LanguageType.ocr -> {
                        UserStore.lastOcrTransSource =
                            LanguageManager.instance.autoLanguage
                    }
                    else -> {

                    }
                }
            }
            finish()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.adapter = LanguageAdapter(textTransLateList).apply {
            this.onItemClickListener = object : LanguageAdapter.OnItemClickListener {
                override fun onItemClick(language: Language) {
                    // Tapping the current choice returns early, leaving storage unchanged and the
                    // screen open.
                    if (language.isSelected) return //已经选中了忽略掉
                    //保存状态
                    if (source == LanguageType.source) {
                        when (page) {
                            LanguageType.text -> {
                                // Source choices are stored through the UserStore properties.
                                UserStore.lastTextTransSource = language
                            }
                            LanguageType.ocr -> {
                                UserStore.lastOcrTransSource = language
                            }
                            else -> {
                            }
                        }
                    } else if (source == LanguageType.dest) {
                        when (page) {
                            LanguageType.text -> {
                                // Target choices are written as Gson JSON straight into
                                // UserStore.mmkv under the keys "lastTextTransDest" and
                                // "lastOcrTransDest".
                                UserStore.mmkv.encode("lastTextTransDest", TransApplication.instance.gson.toJson(language))
                            }
                            LanguageType.ocr -> {
                                UserStore.mmkv.encode("lastOcrTransDest", TransApplication.instance.gson.toJson(language))
                            }
                            else -> {

                            }
                        }
                    }

                    // The choice reaches other screens only through storage; no result is set on
                    // the activity.
                    finish()
                }
            }
        }

    }

    /**
     * Forwards to the dispatcher so any registered back callbacks get the press.
     */
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }
}
