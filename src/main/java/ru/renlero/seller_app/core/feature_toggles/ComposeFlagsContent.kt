/*
 * Renders every FeatureFlag paired with its current FeatureManager state, and wires toggles to a
 * FeatureFlagToggleAction for the given view.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

internal class ComposeFlagsContent(val composeView: ComposeView?) : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    ModuleContent(
      flags = FeatureFlag.values().map {
        it to FeatureManager.isEnabled(it)
      },
      toggleStateChangedAction = FeatureFlagToggleAction(composeView)
    )
  }
}
