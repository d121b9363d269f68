/*
 * Previews the AnnotatedString overload of TextFieldWithHint inside OzonTheme, with no text
 * content, so only layout and theme show.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun TextFieldWithHintPreview() {
    OzonTheme {
        TextFieldWithHint(text = buildAnnotatedString {  }, hint = "")
    }
}
