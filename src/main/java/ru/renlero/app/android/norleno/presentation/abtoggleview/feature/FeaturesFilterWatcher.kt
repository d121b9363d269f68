/*
 * Sends text from the feature filter field to the fragment's view model. The debounced watcher
 * base decides when the text is delivered.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.feature

import android.text.Editable
import ui.text2.DebouncedTextWatcher

class FeaturesFilterWatcher(
  private val fragment: FeaturesFragment
) : DebouncedTextWatcher() {

  override fun onDebouncedTextChanged(s: Editable?) {
    fragment.viewModel.filter(s.toString())
  }
}
