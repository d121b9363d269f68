/*
 * Holds one composable lambda, kept as a static JVM field, that renders AlnoNorPaginationError for
 * the sample list state. It passes a PaginationItem.ErrorItem with a fixed message and an action
 * handler that drops every action.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import pagination.PaginationItem
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.CampaignsListPreviewData

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$AlnoNorPaginationErrorKt` {
  companion object {
    @JvmField
    val paginationErrorContent: @Composable () -> Unit = @Composable {
        AlnoNorPaginationError(
          state = CampaignsListPreviewData.sampleState,
          item = PaginationItem.ErrorItem(message = "message"),
          onAction = {
          }
        )
    }
  }
}
