package ru.renlero.seller_app.common.util

import android.text.TextWatcher
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/** Shows [error] under the field, or no error when it is null. */
fun TextInputLayout.showError(error: CharSequence?) = setErrorText(error)

/**
 * Puts [text] into the field without [watcher] hearing it (the cursor at its end); the same text
 * leaves the field as it is.
 */
fun EditText.setTextWithWatcher(text: CharSequence, watcher: TextWatcher?) {
    if (watcher == null) {
        if (text.toString() != getTextString()) setTextAtEnd(text)
    } else {
        setTextIfChanged(text, watcher)
    }
}
