/*
 * Design-time previews of AdvCampaingInfoContent built from sample preview data, once as given and
 * once with the sku add mode removed.
 */
package ru.renlero.seller.evdaLia.info.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.evdaLia.info.presentation.createPreviewAlnoNorInfo

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun AdvCampaingInfoContentPreview() {
    OzonTheme {
        AdvCampaingInfoContent(createPreviewAlnoNorInfo(), false, false, {})
    }
}

@Preview
@Composable
private fun AdvCampaingInfoContentWithoutSkuAddModePreview() {
    OzonTheme {
        // Clearing skuAddMode shows how the content looks when no add mode is set.
        AdvCampaingInfoContent(createPreviewAlnoNorInfo().copy(skuAddMode = null), false, false, {})
    }
}
