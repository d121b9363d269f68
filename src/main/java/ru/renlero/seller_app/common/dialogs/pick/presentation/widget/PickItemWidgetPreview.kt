/*
 * Renders mockDialog's sample options through OptionsItemWidget for a Compose preview.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation.widget

import androidx.compose.runtime.Composable

@Composable
private fun PickItemWidgetPreview() {
    // The empty trailing lambda passes a callback that does nothing.
    OptionsItemWidget(list = mockDialog.optionsList) {}
}
