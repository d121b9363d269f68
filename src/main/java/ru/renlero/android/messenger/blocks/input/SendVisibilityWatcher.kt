/*
 * Sets the send button's visibility after each text change, making it visible only when the
 * trimmed text is non-empty.
 */
package ru.renlero.android.messenger.blocks.input

import android.text.Editable
import android.text.TextWatcher
import databinding.ChatInputBinding
import io.sentry.visibleIf

class SendVisibilityWatcher(private val binding: ChatInputBinding) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        // A null editable counts as empty, the same as blank text.
        binding.sendIv.visibleIf(!editable?.trim().isNullOrEmpty())
    }
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
