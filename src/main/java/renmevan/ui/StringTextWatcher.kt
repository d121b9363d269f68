/*
 * After debounced edits, it passes the bound feature id and the text to the callback given at
 * construction, skipping when nothing is bound.
 */
package renmevan.ui

import android.text.Editable
import ui.text2.DebouncedTextWatcher

class StringTextWatcher(
    private val holder: StringToggleHolder,
    private val onValueChange: ((id: String, value: String) -> Unit)?
) : DebouncedTextWatcher() {
    override fun onDebouncedTextChanged(editable: Editable?) {
        holder.item?.let { f -> onValueChange?.invoke(f.id, editable.toString()) }
    }
}
