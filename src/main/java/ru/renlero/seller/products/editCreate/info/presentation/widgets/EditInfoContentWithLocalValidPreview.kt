/*
 * Registers a Compose design-time preview, drawn with a background under the Russian locale,
 * inside OzonTheme.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true, locale = "ru")
@Composable
fun EditInfoContentWithLocalValidPreview() {
    OzonTheme {
    }
}
