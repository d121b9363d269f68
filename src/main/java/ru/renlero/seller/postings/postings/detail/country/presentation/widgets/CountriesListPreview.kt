/*
 * Declares a design-time preview inside OzonTheme; its theme block is empty, so nothing is drawn.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun CountriesListPreview() {
    OzonTheme {
    }
}
