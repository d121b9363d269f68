/*
 * Per-row switch callback that stores the new value in the row's MutableState, which Compose
 * observes, and then reports the flag and value to onToggle.
 */
package ru.renlero.seller_app.core.feature_toggles

import androidx.compose.runtime.MutableState

internal class FlagToggleHandler(
  private val onToggle: (FeatureFlag, Boolean) -> Unit,
  private val flagPair: Pair<FeatureFlag, Boolean>,
  private val checkedState: MutableState<Boolean>
) : (Boolean) -> Unit {

  override operator fun invoke(updatedEnabled: Boolean) {
    checkedState.value = updatedEnabled
    onToggle(flagPair.first, updatedEnabled)
  }
}
