/*
 * Tells the list adapter how to match and compare ExperimentItem values when a new experiment list
 * is submitted.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.experiment

import androidx.recyclerview.widget.DiffUtil

class ExperimentDiffCallback :
  DiffUtil.ItemCallback<ExperimentItem>() {

  override fun areItemsTheSame(oldItem: ExperimentItem, newItem: ExperimentItem): Boolean =
    oldItem == newItem

  override fun areContentsTheSame(oldItem: ExperimentItem, newItem: ExperimentItem): Boolean =
    oldItem.id == newItem.id
}
