/*
 * Registers a Compose preview with background and system UI shown, rendering only the app theme
 * wrapper.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true, showSystemUi = true)
@Composable
private fun CreateProductBottomButtonPreview() {
    OzonTheme {
    }
}
