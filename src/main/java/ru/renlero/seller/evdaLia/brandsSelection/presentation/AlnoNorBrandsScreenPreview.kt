package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

/**
 * Wraps brandsScreen in OzonTheme so theme colors resolve in the IDE preview.
 */
@Preview()
@Composable
private fun AlnoNorBrandsScreenPreview() {
    OzonTheme {
        brandsScreen()
    }
}
