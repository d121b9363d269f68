/*
 * Builds a vertical list of radio-style rows from `items`, one `InputRadioButton` per item, some
 * of which also carry a text field. Clicking a row records its child index in `currentPosition`,
 * and `currentItem`, `currentView` and `inputText` all read through that index.
 */
package ru.renlero.seller_app.common.presentation.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.view.children
import ru.renlero.seller_app.common.util.EditorActionListener

class InputRadioButtonGroup(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    private var adapter: InputRadioButtonAdapter? = null
    /**
     * Receives the row's `itemId` and its entered text when the keyboard action fires on a row
     * that has input.
     */
    private var onActionDone: ((Int, String) -> Unit)? = null
    private var textWatcher: TextWatcher? = null

    /**
     * Stays -1 until a row is clicked; only the row click handler changes it.
     */
    var currentPosition: Int = -1
        private set

    /**
     * Returns null while `currentPosition` is -1 or outside `items`.
     */
    val currentItem: InputRadioButtonItem?
        get() = items.getOrNull(currentPosition)

    var items: List<InputRadioButtonItem> = emptyList()
        set(value) {
            // Every assignment adds a fresh set of rows, and `currentPosition` is not reset here.
            field = value
            value.forEach { item ->
                val inputRadioButton = InputRadioButton(
                    context = context,
                    itemId = item.itemId,
                )
                inputRadioButton.binding.title.text = item.text
                // A non-blank hint is what turns a row into one with a text field; rows with a
                // blank hint never get the editor-action listener.
                if (item.hint.isNotBlank()) {
                    inputRadioButton.binding.inputLayout.hint = item.hint
                    inputRadioButton.hasInput = true
                }
                // `onActionDone` is read while the rows are built, so it must already be set
                // before `items` is assigned to affect them.
                onActionDone?.let { callback ->
                    if (inputRadioButton.hasInput) {
                        inputRadioButton.binding.edit.setOnEditorActionListener(
                            EditorActionListener({
                                // Only inputs longer than two characters are submitted
                                if (inputRadioButton.inputText.length > 2) {
                                    callback(inputRadioButton.itemId, inputRadioButton.inputText)
                                }
                            }, 0)
                        )
                    }
                }
                val onRowClick = FragmentItemClickListener(inputRadioButton, this@InputRadioButtonGroup)
                inputRadioButton.setOnClickListener { row ->
                    currentPosition = indexOfChild(row)
                    onRowClick.onClick(row)
                }
                this@InputRadioButtonGroup.addView(inputRadioButton)
            }
        }

    /**
     * Indexes the group's children rather than `items`, so it matches `currentItem` only while the
     * children are exactly these rows in order.
     */
    val currentView: InputRadioButton?
        get() = children.toList().getOrNull(currentPosition) as InputRadioButton?

    val inputText: String?
        get() = currentView?.inputText

}
