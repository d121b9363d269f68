/*
 * Shows experiment items in a RecyclerView, one text row per item. Lists arrive through
 * submitList, and the comparison rules from ExperimentDiffCallback decide which rows are redrawn.
 */
package ru.renlero.app.android.norleno.presentation.abtoggleview.experiment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller_app.R

class ExperimentsAdapter :
  ListAdapter<ExperimentItem, ExperimentsAdapter.ExperimentViewHolder>(
    ExperimentDiffCallback()
  ) {
  class ExperimentViewHolder(
    view: View
  ) : RecyclerView.ViewHolder(view)

  /**
   * The row is inflated with attachToRoot false because RecyclerView attaches the row itself;
   * attaching it here as well would fail.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExperimentViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    val view = layoutInflater.inflate(R.layout.item_experiment, parent, false)
    return ExperimentViewHolder(view)
  }

  override fun onBindViewHolder(holder: ExperimentViewHolder, position: Int) {
    val item = getItem(position)
    // The item_experiment layout must contain a TextView with the id experimentTv. The view is
    // looked up again on every bind.
    holder.itemView.findViewById<TextView>(R.id.experimentTv).text = item.text
  }
}
