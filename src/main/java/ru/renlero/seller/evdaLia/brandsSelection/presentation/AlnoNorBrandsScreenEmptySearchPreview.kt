/*
 * Shows brandsScreenPreview inside OzonTheme so the IDE preview gets the theme's colors.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview()
@Composable
private fun AlnoNorBrandsScreenEmptySearchPreview() {
    OzonTheme {
        brandsScreenPreview()
    }
}
