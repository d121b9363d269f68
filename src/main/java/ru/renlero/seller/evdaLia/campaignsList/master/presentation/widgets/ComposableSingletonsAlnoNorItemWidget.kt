/*
 * Holds one composable lambda, kept as a static JVM field in a companion object, that renders
 * AlnoNorItemWidget for the sample campaign from CampaignsListPreviewData with an action handler
 * that ignores every action.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.CampaignsListPreviewData

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$AlnoNorItemWidgetKt` {
  companion object {
    @JvmField
    val itemWidgetContent: @Composable () -> Unit = @Composable {
        AlnoNorItemWidget(
          item = CampaignsListPreviewData.sampleCampaign,
          onAction = {
          }
        )
    }
  }
}
