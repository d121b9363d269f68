/*
 * Previews the detail screen in the app theme with default state and ignored events.
 */
package ru.renlero.seller_app.promos.presentation.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PromoDetailScreenPreview() {
    OzonTheme {
        PromoDetailScreen(PromoDetailState()) {}
    }
}
