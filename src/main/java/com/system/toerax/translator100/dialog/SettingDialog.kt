/*
 * A dialog pinned to the bottom of the screen, with actions for the current browser tab and for
 * the app. Its view is inflated in onCreateView, the window is restyled in onStart, and
 * onViewCreated wires each row. Copy and share read the tab's address through the url getter,
 * while new tab, rate us, privacy and terms hand off to listeners or to WebActivity. The copy,
 * share and terms handlers close the dialog after acting.
 */
package com.system.toerax.translator100.dialog

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.system.toerax.translator100.databinding.DialogSettingBinding
import com.system.toerax.translator100.ui.IndexClickListener3
import com.system.toerax.translator100.ui.IndexClickListener4
import com.system.toerax.translator100.ui.WebActivity
import com.system.toerax.translator100.ui.WebActivityClickListener
import com.system.toerax.translator100.utils.showToast
import com.system.toerax.translator100.web.WebManagers

class SettingDialog : DialogFragment() {

    lateinit var binding: DialogSettingBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogSettingBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Either the dialog or its window can be null, and in that case nothing is styled.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.BOTTOM)
            // Assigning attributes back pushes the new width and height to the window; changing
            // the returned object alone would not apply them.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    // The current tab's address; empty while the tab has loaded nothing
    private val url get() = WebManagers.currentWebLinks.webView.url.orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.newTab.setOnClickListener(WebActivityClickListener(this))
        binding.copyTab.setOnClickListener {
            (requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                .setPrimaryClip(ClipData.newPlainText("url", url))
            "Copy successfully".showToast()
            // dismissAllowingStateLoss does not throw if the host has already saved its state.
            dismissAllowingStateLoss()
        }
        binding.shareTab.setOnClickListener {
            // The chooser lets the user pick the receiving app. The shared address is empty if the
            // tab has loaded nothing.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url), "Share"))
            dismissAllowingStateLoss()
        }
        binding.rateUs.setOnClickListener(IndexClickListener3(1, this))
        binding.privacy.setOnClickListener(IndexClickListener4(1, this))
        binding.terms.setOnClickListener {
            startActivity(Intent(requireActivity(), WebActivity::class.java).putExtra("positionType", 1))
            dismissAllowingStateLoss()
        }
    }
}
