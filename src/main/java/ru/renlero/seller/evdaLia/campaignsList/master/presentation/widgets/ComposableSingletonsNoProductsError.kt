/*
 * Holds one composable lambda, kept as a static JVM field, that renders NoProductsError with an
 * action handler that ignores every action.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:class-naming", "ktlint:standard:property-naming")
internal class `ComposableSingletons$NoProductsErrorKt` {
  companion object {
    @JvmField
    val noProductsErrorContent: @Composable () -> Unit = @Composable {
        NoProductsError(
          onAction = {
          }
        )
    }
  }
}
