/*
 * Preview wrapper that renders the fixed sample content inside OzonTheme, so it shows themed
 * without reading any app state.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.runtime.Composable
import ru.renlero.uikit.theme.OzonTheme

private class FeatureFlagsDebugModulePreview : @Composable () -> Unit {

  @Composable
  override operator fun invoke() {
    OzonTheme {
      FeatureFlagsDebugPreviewContent()
    }
  }
}
