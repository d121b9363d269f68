/*
 * Toggle callback bound to an optional ComposeView; the view must be non-null, since its context
 * is read through !!.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.ui.platform.ComposeView

class FeatureFlagToggleAction(private val composeView: ComposeView?) : (FeatureFlag, Boolean) -> Unit {
  override operator fun invoke(flag: FeatureFlag, enabled: Boolean) {
    val context = composeView!!.context
    throw NullPointerException()
  }
}
