/*
 * Renders the postings block in light and dark theme previews inside OzonTheme, passing one
 * posting with no cutoff, so only the single-item branch appears and the click handler does
 * nothing.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.PreviewLightDark
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.ArbitrationPostingItem
import ru.renlero.uikit.theme.OzonTheme

@PreviewLightDark
@Composable
private fun ArbitrationPostingInfoPreview() {
    OzonTheme {
        ArbitrationPostingInfo(
            list = listOf(ArbitrationPostingItem(postingNumber = "0000000000-0001-1", cutoff = null)),
            onClick = {},
        )
    }
}
