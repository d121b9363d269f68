/*
 * Shows the search list in the IDE preview with sample campaign state, inside the app theme and a
 * LazyColumn that serves as the extension's receiver.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.CampaignsListPreviewData
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EvdaLiaListWithSearchPreview() {
    val coroutineScope = rememberCoroutineScope()
    OzonTheme {
        LazyColumn {
            // Actions are discarded, so the preview stays static.
            evdaLiaListWithSearch(
                state = CampaignsListPreviewData.sampleState,
                coroutineScope = coroutineScope,
                onAction = {},
            )
        }
    }
}
