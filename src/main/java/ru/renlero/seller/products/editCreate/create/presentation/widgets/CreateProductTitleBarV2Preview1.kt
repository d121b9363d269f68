/*
 * Declares a design-time Compose preview whose content is wrapped in the uikit theme.
 */
package ru.renlero.seller.products.editCreate.create.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CreateProductTitleBarV2Preview() {
    OzonTheme {

    }
}
