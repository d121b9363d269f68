package ru.renlero.seller_app.core.ui.utils

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity

internal fun AppCompatActivity.hideKeyboard() {
    val focusView = currentFocus ?: window.decorView
    val action: () -> Unit = {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(focusView.windowToken, 0)
    }
    // Without a focused view, the window's decor view is used. Posting runs hiding after already
    // queued work.
    focusView.post(action)
}
