/*
 * Delivers each emitted feature list to the fragment's adapter, casting the untyped list to
 * FeatureEntity.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.feature

import abtest.FeatureEntity
import androidx.lifecycle.Observer

class FeaturesListObserver(
  private val fragment: FeaturesFragment
) : Observer<List<*>> {

  override fun onChanged(items: List<*>) {
    // Because of erasure the cast does not check elements. A list of another type would fail only
    // when the adapter reads an item.
    @Suppress("UNCHECKED_CAST")
    fragment.adapter.submitList(items as List<FeatureEntity>)
  }
}
