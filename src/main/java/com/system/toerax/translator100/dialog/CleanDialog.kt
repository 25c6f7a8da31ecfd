/*
 * Shows a full-width confirmation dialog whose window background is made transparent, so the
 * inflated layout supplies its own look. onCreateView inflates the layout and stores it in
 * binding, which onViewCreated then uses to wire the two buttons. onStart sizes the window.
 */
package com.system.toerax.translator100.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.system.toerax.translator100.databinding.DialogCleanBinding
import com.system.toerax.translator100.ui.CleanActivity

/**
 * Close only dismisses the dialog; confirm dismisses it and opens CleanActivity.
 */
class CleanDialog : DialogFragment() {

    /**
     * Assigned in onCreateView; because it is lateinit, reading it before then throws.
     */
    lateinit var binding: DialogCleanBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCleanBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog and its window exist; if either is null, the
        // safe calls skip the sizing and the window keeps its default size.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.close.setOnClickListener {
            dismiss()
        }
        binding.confirm.setOnClickListener {
            // The activity is started before dismiss, so requireContext is called while the
            // fragment is still attached.
            startActivity(Intent(requireContext(), CleanActivity::class.java))
            dismiss()
        }
    }
}
