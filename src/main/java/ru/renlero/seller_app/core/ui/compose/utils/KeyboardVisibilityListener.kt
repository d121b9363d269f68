/*
 * Flags the keyboard as shown after each layout pass in which the window's visible frame ends well
 * above the root view's bottom.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState

class KeyboardVisibilityListener(
    private val view: View,
    private val keyboardState: MutableState<Boolean>
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val visibleDisplayFrame = Rect()
        view.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        val heightDiff = view.rootView.height - visibleDisplayFrame.bottom
        // Example: root height 2000 and visible bottom 1500 give a difference of 500, which
        // exceeds 300, so the state is true.
        keyboardState.value = heightDiff > 0.15 * view.rootView.height
    }
}
