/*
 * Compose preview meant for an unselected row; its body only applies OzonTheme around empty
 * content.
 */
package ru.renlero.seller.registration.categoriesList.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CategoryItemNotSelectedPreview() {
    OzonTheme {
    }
}
