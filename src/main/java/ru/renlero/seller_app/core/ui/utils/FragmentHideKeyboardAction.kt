/*
 * Hides the soft keyboard for the view's window through the FragmentActivity's InputMethodManager,
 * then clears that view's focus.
 */
package ru.renlero.seller_app.core.ui.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity

class FragmentHideKeyboardAction(
    private val view: View,
    private val fragment: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        val imm = fragment.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
