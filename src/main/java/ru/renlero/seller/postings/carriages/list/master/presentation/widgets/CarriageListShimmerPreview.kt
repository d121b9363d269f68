package ru.renlero.seller.postings.carriages.list.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

/**
 * Renders six skeleton rows inside the app theme so the placeholder can be checked in the IDE
 * preview.
 */
@Preview
@Composable
private fun CarriageListShimmerPreview() {
    OzonTheme {
        CarriageListShimmer(6)
    }
}
