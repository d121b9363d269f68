/*
 * Holds two composable lambdas, kept as static JVM fields, that render EvdaLiaList from
 * CampaignsListPreviewData.sampleState with action handlers that do nothing. The second copies
 * that state with isSuspended set to true, so the same list can be shown in its suspended form.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.CampaignsListPreviewData

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$AlnoNorListWidgetKt` {
  companion object {
    @JvmField
    val listContent: @Composable () -> Unit = @Composable {
        EvdaLiaList(
          viewState = CampaignsListPreviewData.sampleState,
          onAction = {
          }
        )
    }

    @JvmField
    val suspendedListContent: @Composable () -> Unit = @Composable {
        EvdaLiaList(
          viewState = CampaignsListPreviewData.sampleState.copy(isSuspended = true),
          onAction = {
          }
        )
    }
  }
}
