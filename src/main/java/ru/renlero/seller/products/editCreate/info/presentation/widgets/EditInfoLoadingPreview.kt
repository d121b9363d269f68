/*
 * Registers a Compose design-time preview, drawn with a background, that renders inside OzonTheme.
 */
package ru.renlero.seller.products.editCreate.info.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
fun EditInfoLoadingPreview() {
    OzonTheme {
    }
}
