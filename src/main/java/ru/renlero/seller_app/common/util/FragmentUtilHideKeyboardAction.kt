package ru.renlero.seller_app.common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

/**
 * Action that hides the keyboard for [view] using
 * the input method service of [activity] and clears the focus of [view].
 */
private class FragmentUtilHideKeyboardAction(
    private val activity: FragmentActivity,
    private val view: View
    ): () -> Unit {

    /**
     * Implements a plain () -> Unit so it can be passed as an action. Focus is cleared only after
     * the hide request has been made.
     */
    override fun invoke() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
