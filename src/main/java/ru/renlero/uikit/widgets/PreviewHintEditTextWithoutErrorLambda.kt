/*
 * Previews HintEditText holding both text and a hint, with a no-op change handler, under
 * OzonTheme.
 */
package ru.renlero.uikit.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PreviewHintEditTextWithoutError() {
    OzonTheme {
        HintEditText(
            text = "Text",
            hint = "Hint",
            onTextChange = {},
        )
    }
}
