/*
 * Declares a design-time preview that wraps an empty content block in the app theme.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Suppress("UnusedPrivateMember")
@Preview
@Composable
private fun FboWarehouseWidgetPreview() {
    OzonTheme {
    }
}
