/*
 * Renders NoProductsError inside the app theme for the IDE preview, with an event handler that
 * does nothing.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun NoProductsWidgetPreview() {
    OzonTheme {
        NoProductsError { }
    }
}
