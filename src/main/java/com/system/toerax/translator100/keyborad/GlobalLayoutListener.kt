/*
 * Detects the soft keyboard on each layout pass by measuring how much of the screen lies below the
 * visible frame. It tells the listener only when the shown state flips, or when the height changes
 * while the keyboard is shown.
 */
package com.system.toerax.translator100.keyborad

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

class GlobalLayoutListener(
    private val rootView: View,
    private val listener: OnKeyboardChangedListener
) : ViewTreeObserver.OnGlobalLayoutListener {

    interface OnKeyboardChangedListener {
        fun onChange(keyBoardShow: Boolean, keyboardHeight: Int)
    }

    private var lastShow = false
    private var lastHeight = 0

    override fun onGlobalLayout() {
        val rect = Rect()
        rootView.getWindowVisibleDisplayFrame(rect)
        val screenHeight = rootView.rootView.height
        val keyboardHeight = screenHeight - rect.bottom
        // More than a quarter of the screen hidden counts as the soft keyboard
        val show = keyboardHeight > screenHeight / 4
        if (show != lastShow || (show && keyboardHeight != lastHeight)) {
            lastShow = show
            lastHeight = keyboardHeight
            // Example: with a screen of 2000 and a visible bottom of 1200, 800 is more than 500,
            // so it reports shown with a height of 800. A hidden keyboard always reports 0.
            listener.onChange(show, if (show) keyboardHeight else 0)
        }
    }
}
