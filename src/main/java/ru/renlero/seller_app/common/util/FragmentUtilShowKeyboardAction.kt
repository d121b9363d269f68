package ru.renlero.seller_app.common.util

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

/**
 * Action that requests focus for [view] and shows the keyboard
 * for it using the input method service of [activity].
 */
private class FragmentUtilShowKeyboardAction(
    private val view: View,
    private val activity: FragmentActivity
    ): () -> Unit {

    override fun invoke() {
        // Focus is requested first because showSoftInput acts on the view that the input method is
        // serving. SHOW_IMPLICIT means the user did not explicitly ask for the keyboard.
        view.requestFocus()
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
