package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$AlnoNorSearchFieldKt` {
  companion object {
    @JvmField
    val searchFieldContent: @Composable () -> Unit = @Composable {
        // Starts from a default EvdaLiaListViewState instead of the sample data, so the field
        // shows default values.
        AlnoNorSearchField(
          state = EvdaLiaListViewState(),
          onAction = {
          }
        )
    }
  }
}
