/*
 * Private composable for a read-mode preview of the product widget, opening the shared UI theme
 * block.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun SoldaRenProductReadModePreview() {
    OzonTheme {
    }
}
