/*
 * Renders emptyItemsLambda wrapped in OzonTheme from a private composable.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun EmptyPreview() {
    OzonTheme {
        emptyItemsLambda()
    }
}
