/*
 * Declares an IDE preview that wraps an empty body in OzonTheme, so no WaterfallContent is drawn.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun WaterfallContentPreview() {
    OzonTheme {
    }
}
