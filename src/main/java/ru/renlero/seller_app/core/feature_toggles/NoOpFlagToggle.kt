/*
 * Toggle callback that ignores every call; the preview content passes it.
 */
package ru.renlero.seller_app.core.feature_toggles

internal object NoOpFlagToggle : (FeatureFlag, Boolean) -> Unit {
  override operator fun invoke(flag: FeatureFlag, enabled: Boolean) {}
}
