/*
 * Runs a camera-based photo translation screen: a CameraX back-camera preview is bound to this
 * activity, and a captured preview frame is run through TranslateManager.ocrTranslate with the OCR
 * source and target languages kept in UserStore. startTranslate drives each attempt. It shows a
 * translating dialog, waits for the translation, and then may show a cached interstitial ad,
 * suspending until that ad finishes. After that it either shows the result or returns to capture
 * mode. lastBitmap is the state shared between attempts, so the failure screen can ask for the
 * same frame to be retried. reStart and showResult switch the layout between capture mode and
 * result mode.
 */
package com.system.toerax.translator100.ui

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.system.toerax.translator100.adCore.AdCache
import com.system.toerax.translator100.adCore.AdLoadManager
import com.system.toerax.translator100.adCore.AdPosition
import com.system.toerax.translator100.adCore.PositionCtrl
import com.system.toerax.translator100.adCore.bean.InterAd
import com.system.toerax.translator100.adCore.inter
import com.system.toerax.translator100.adCore.lastBackToIndexAdShowTimes
import com.system.toerax.translator100.base.BaseActivity
import com.system.toerax.translator100.bean.LanguageResult
import com.system.toerax.translator100.bean.LanguageType
import com.system.toerax.translator100.bean.TranslateType
import com.system.toerax.translator100.databinding.ActivityOcrTransBinding
import com.system.toerax.translator100.dialog.DialogUtils
import com.system.toerax.translator100.firebase.FireBaseHelper
import com.system.toerax.translator100.translate.MlKitManagers
import com.system.toerax.translator100.translate.TranslateManager
import com.system.toerax.translator100.translateCore.UserStore
import com.system.toerax.translator100.utils.PageType
import com.system.toerax.translator100.utils.showToast
import com.zackratos.ultimatebarx.ultimatebarx.addStatusBarTopPadding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class OcrTransActivity :BaseActivity<ActivityOcrTransBinding>(), OnPermissionCallback {

    /**
     * Created lazily on first use, and used only by the copy button.
     */
    private val clip by lazy {
        getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    /**
     * The frame most recently passed to startTranslate. It is kept so that a RESULT_OK from the
     * failure screen can translate the same image again. It is never cleared here, so a retry
     * always uses the last frame.
     */
    private var lastBitmap:Bitmap? = null

    /**
     * Receives the result of TranslateFailActivity. RESULT_OK retries lastBitmap, or only closes
     * the dialog if no frame was ever captured. Any other result code goes back to the live
     * preview.
     */
    private val infoLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            if(lastBitmap == null){
                DialogUtils.dismiss()
            }else{
                lifecycleScope.launch {
                    startTranslate(lastBitmap!!)
                }
            }
        }else{
            reStart()
        }
    }

    override fun getVB(): ActivityOcrTransBinding {
        return ActivityOcrTransBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Called again from onRestart, so the labels follow UserStore after another activity
        // returns here.
        setSourceAndDest()

        AdLoadManager.send(inter,null)

        // Started in lifecycleScope, so the model download is cancelled if this activity is
        // destroyed.
        lifecycleScope.launch {
            MlKitManagers.downloadLocalAndEnglishMode()
        }



        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.back.addStatusBarTopPadding()

        // The preview starts only once the permission is granted. This callback does nothing on
        // denial, so the preview stays unbound.
        if(!XXPermissions.isGranted(this, Permission.CAMERA)){
            FireBaseHelper.logEvent("b_permission",null)
            XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .request(object :OnPermissionCallback{
                    override fun onGranted(permissions: List<String?>, all: Boolean) {
                        FireBaseHelper.logEvent("b_permission_success",null)
                        startCamera()
                    }

                    override fun onDenied(permissions: List<String?>, never: Boolean) {
                    }
                })
        }else{
            startCamera()
        }

        binding.sourceLanguage.setOnClickListener {
            FireBaseHelper.logEvent("language_show", null)
            val intent = Intent(this, LanguageActivity::class.java)
            // These extras tell LanguageActivity to edit the OCR source language rather than
            // another page's setting.
            intent.putExtra("languageType",LanguageType.source)
            intent.putExtra("languagePage",LanguageType.ocr)
            startActivity(intent)
        }

        binding.destLanguage.setOnClickListener(IndexClickListener3(3, this))

        // Translate the current preview frame, asking for the camera permission first if needed
        binding.takePhoto.setOnClickListener(IndexClickListener4(2, this))

        binding.copy.setOnClickListener {
            // The text is copied before reStart runs, because reStart empties resultTextView.
            clip.setText(binding.resultTextView.text)
            reStart()
            "Copied now.".showToast()
        }

        binding.reMake.setOnClickListener {
            reStart()
        }


    }

    /**
     * PreviewView.getBitmap returns null when no frame is available yet, for example before the
     * camera is bound. In that case the attempt ends with a toast, and the dialog is closed.
     */
    suspend fun setInitView() {
        val bitmap = binding.viewFinder.bitmap ?: run {
            "Sorry, please try to translate again.".showToast()
            DialogUtils.dismiss()
            return
        }
        startTranslate(bitmap)
    }

    /**
     * Starts the preview when the camera permission arrives through this activity's own callback.
     */
    override fun onGranted(permissions: List<String?>, all: Boolean) {
        startCamera()
    }

    override fun onDenied(permissions: List<String?>, never: Boolean) {
        // A true never means the permission was permanently denied and cannot be asked for again
        // here, so the permission dialog is shown instead.
        if (never) {
            DialogUtils.showPermissionDialog(this@OcrTransActivity)
        }
    }

    fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The provider arrives asynchronously. The listener runs on the main executor because it
        // touches viewFinder.
        cameraProviderFuture.addListener({
            val preview = Preview.Builder().build().also {
                it.setSurfaceProvider(binding.viewFinder.surfaceProvider)
            }
            cameraProviderFuture.get().run {
                // Unbinding first lets reStart call this repeatedly without binding a second
                // preview use case. Binding to this lifecycle lets CameraX pause and resume the
                // camera together with the activity.
                unbindAll()
                bindToLifecycle(this@OcrTransActivity, CameraSelector.DEFAULT_BACK_CAMERA, preview)
            }
        }, ContextCompat.getMainExecutor(this))
    }

    private suspend fun startTranslate(bitmap: Bitmap) {
        try {
            DialogUtils.showTranslatingDialog(this)
            binding.resultImageView.visibility = View.VISIBLE
            // The frame is stored before the OCR call, so a later retry from the failure screen
            // has it even when translation fails.
            lastBitmap = bitmap
            binding.resultImageView.setImageBitmap(bitmap)
            val result = TranslateManager.ocrTranslate(
                this,
                bitmap,
                UserStore.lastOcrTransSource,
                UserStore.lastOcrTransDest
            )

            // The dialog is closed before any ad, so it never sits over the ad or the result.
            DialogUtils.dismiss()
            // Suspends until the ad step is over, so the result appears only afterwards. Without
            // an ad, or when the activity is below RESUMED after the 200 ms delay, it resumes at
            // once. With an ad, it waits for the second callback, while the first callback
            // requests another ad load.
            suspendCancellableCoroutine<Unit> { call ->
                lifecycleScope.launch {
                    delay(200)
                    if(lifecycle.currentState >= Lifecycle.State.RESUMED){
                        val cacheAd = AdCache.getCache(AdPosition.inter,PositionCtrl.OCRInter)
                        if(cacheAd is InterAd){
                            cacheAd.show(this@OcrTransActivity, {
                                AdLoadManager.send(inter,null)
                            }, {
                                call.resume(Unit)
                            })
                        }else{
                            call.resume(Unit)
                        }
                    }else{
                        call.resume(Unit)
                    }
                }
            }

            // A successful Result holding null is treated as an error. It gets the retry toast
            // instead of a result.
            if (result.isSuccess) {
                val languageResult = result.getOrNull() ?: LanguageResult(translateType = TranslateType.error)
                if (languageResult.translateType == TranslateType.success) {
                    val firebase: Bundle = Bundle()
                    // The provider's resultType is logged under the plus key with the success
                    // event.
                    firebase.putString("plus", languageResult.resultType)
                    FireBaseHelper.firebaseAnalytics.logEvent("b_trans_success_2", firebase)
                    showResult(languageResult.result)
                } else if (languageResult.translateType == TranslateType.networkError) {
                    "Turn on network for translation.".showToast()
                    reStart()
                } else {
                    "Sorry, please try to translate again.".showToast()
                    reStart()
                }
            } else {
                // Only a failed Result opens the failure screen, and infoLauncher then decides
                // between retrying and restarting.
                infoLauncher.launch(Intent(this, TranslateFailActivity::class.java).putExtra("PageType", PageType.OCR))
            }
        }catch (e:Throwable){
            // Any Throwable from the dialog, the OCR call or the ad step returns to capture mode.
            reStart()
        }
    }

    fun closeOrFinish() {
        // Back from the result view returns to the preview. Back from capture mode calls
        // toIndexActivity.
        if (binding.resultContainer.visibility == View.VISIBLE) {
            reStart()
        } else {
            toIndexActivity()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera is started only when request code 1025 returns and the permission is now
        // granted.
        if(requestCode == 1025 && XXPermissions.isGranted(this, Permission.CAMERA)){
            startCamera()
        }
    }

    override fun onBackPressed() {
        FireBaseHelper.logEvent("homepage_return", null)
        // The back ad is skipped within 11000 ms of the last one. For example, an ad shown 5000 ms
        // ago gives 5000 <= 11000, so closeOrFinish runs directly.
        if (System.currentTimeMillis() - lastBackToIndexAdShowTimes <= 11000L) {
            closeOrFinish()
            return
        }
        val cacheAd = AdCache.getCache(AdPosition.inter, PositionCtrl.backIndex)
        if (cacheAd is InterAd) {
            cacheAd.show(this, {
                AdLoadManager.send(inter, null)
                // The timestamp is set in the first callback, which also feeds the 11000 ms window
                // above.
                lastBackToIndexAdShowTimes = System.currentTimeMillis()
            }, {
                // Navigation waits until the ad's second callback, so the screen does not change
                // while the ad is up.
                closeOrFinish()
            })
        } else {
            closeOrFinish()
        }
    }


    override fun onRestart() {
        super.onRestart()
        // Labels are refreshed because the stored languages may have changed while this activity
        // was stopped.
        setSourceAndDest()
    }


    fun reStart(){
        // Returns to capture mode: the result views are hidden and emptied, the language panel and
        // shutter button come back, and the camera is rebound.
        binding.resultContainer.visibility = View.GONE
        binding.resultPanel.visibility = View.GONE
        binding.languagePanel.visibility = View.VISIBLE
        binding.resultTextView.text = ""
        binding.takePhoto.visibility = View.VISIBLE
        binding.resultImageView.visibility = View.GONE
        startCamera()
    }

    fun setSourceAndDest(){
        // The labels show the language name field straight from UserStore, with no other
        // formatting.
        binding.sourceLanguage.text = UserStore.lastOcrTransSource.name
        binding.destLanguage.text = UserStore.lastOcrTransDest.name
    }

    fun showResult(text: String?){
        // The inverse of reStart, except that resultImageView was already made visible by
        // startTranslate and the camera stays bound.
        binding.resultContainer.visibility = View.VISIBLE
        binding.resultPanel.visibility = View.VISIBLE
        binding.languagePanel.visibility = View.GONE
        binding.resultTextView.text = text
        binding.takePhoto.visibility = View.GONE
    }
}
