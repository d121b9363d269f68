/*
 * Sample list with one fixed entry shown as disabled; its toggle callback is NoOpFlagToggle, which
 * ignores every change.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.runtime.Composable

internal object FeatureFlagsDebugPreviewContent : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    ModuleContent(
      listOf(
        FeatureFlag.POSTING_DELIVERY_OLD to false
      ),
      toggleStateChangedAction = NoOpFlagToggle
    )
  }
}
