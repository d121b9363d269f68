package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$EmptyFiltersSearchKt` {
  companion object {
    @JvmField
    val emptyFiltersSearchContent: @Composable () -> Unit = @Composable {
        // onAction is empty, so events from this widget are dropped.
        EmptyFiltersSearch(onAction = {
        })
    }
  }
}
