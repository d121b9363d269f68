/*
 * Holds one composable lambda, kept as a static JVM field, that renders EvdaLiaListEmptyWidget
 * with its default arguments.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$EvdaLiaListEmptyWidgetKt` {
  companion object {
    @JvmField
    val emptyWidgetContent: @Composable () -> Unit = @Composable {
        EvdaLiaListEmptyWidget()
    }
  }
}
