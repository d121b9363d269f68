/*
 * Design-time preview of the text field with empty text, a string-resource hint, no error and a
 * no-op change callback, wrapped in the app theme.
 */
package ru.renlero.seller_app.products.presentation.detail.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun TextFieldWithOutActionPreview() {
    OzonTheme {
        TextFieldWithOutAction(
            text = "",
            hintRes = R.string.products_nameField,
            onTextChange = {},
        )
    }
}
