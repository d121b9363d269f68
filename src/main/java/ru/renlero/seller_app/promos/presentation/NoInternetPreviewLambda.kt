/*
 * Renders loadingStateLambda wrapped in OzonTheme from a private composable, nothing more.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun NoInternetPreview() {
    OzonTheme {
        loadingStateLambda()
    }
}
