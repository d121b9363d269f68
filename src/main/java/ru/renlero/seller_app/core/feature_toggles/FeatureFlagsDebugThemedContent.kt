/*
 * Wraps the live flag list in OzonTheme, building ComposeFlagsContent without a view and invoking
 * it at once.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

internal class FeatureFlagsDebugThemedContent : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    OzonTheme {
      ComposeFlagsContent(composeView = null)()
    }
  }
}
