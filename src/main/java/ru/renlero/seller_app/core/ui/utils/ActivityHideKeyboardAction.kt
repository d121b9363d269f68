/*
 * Hides the soft keyboard for the given view's window through the activity's InputMethodManager,
 * then clears that view's focus.
 */
package ru.renlero.seller_app.core.ui.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

class ActivityHideKeyboardAction(
    private val activity: AppCompatActivity,
    private val view: View
) : () -> Unit {

    override fun invoke() {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}
