package textfield

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * A field value holding [text] with the given [selection]; without one the cursor stands at the end
 * of the text.
 */
fun textFieldValueOf(text: String, selection: TextRange?): TextFieldValue =
    TextFieldValue(text, selection ?: TextRange(text.length))
