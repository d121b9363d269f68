/*
 * Previews the badges widget inside OzonTheme with an empty list, so only an empty wrapping row on
 * the preview background is drawn.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.seller.promos.common.presentation.widgets.BadgesWidget

@Preview(showBackground = true)
@Composable
private fun BadgesWidgetPreview() {
    OzonTheme {
        BadgesWidget(
            badges = listOf()
        )
    }
}
