/*
 * Passes each emitted experiment list to the adapter, which diffs it against the current rows.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.experiment

import androidx.lifecycle.Observer

class ExperimentsListObserver(
  private val adapter: ExperimentsAdapter
) : Observer<List<ExperimentItem>> {

  override fun onChanged(items: List<ExperimentItem>) {
    adapter.submitList(items)
  }
}
