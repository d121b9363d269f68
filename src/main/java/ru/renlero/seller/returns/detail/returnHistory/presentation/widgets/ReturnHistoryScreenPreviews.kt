/*
 * Previews ReturnHistoryScreen with sampleHistory as wallStates and a back callback that does
 * nothing.
 */
package ru.renlero.seller.returns.detail.returnHistory.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun screenPreview() {
    ReturnHistoryScreen(
        wallStates = sampleHistory,
        onBack = {}
    )
}
