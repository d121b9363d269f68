/*
 * Holds two shared column-scoped content lambdas. Both have empty bodies and render nothing, so
 * callers can pass one stable no-op slot instead of creating a new lambda.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetContainerKt {
  // Empty column content slots
  @JvmField
  public val firstEmptyContent: @Composable ColumnScope.() -> Unit = {
  }

  @JvmField
  public val secondEmptyContent: @Composable ColumnScope.() -> Unit = {
  }
}
