/*
 * After debounced edits, it reports the bound feature id and the raw text through the holder's
 * onValueChange, and skips if nothing is bound.
 */
package renmevan.ui

import android.text.Editable
import ui.text2.DebouncedTextWatcher

class IntegerTextWatcher(private val holder: IntegerToggleHolder) : DebouncedTextWatcher() {
    override fun onDebouncedTextChanged(editable: Editable?) {
        holder.item?.let { f -> holder.onValueChange?.invoke(f.id, editable.toString()) }
    }
}
