/*
 * Filters a ModelAdapter's items through Android's Filter, keeping a snapshot of the unfiltered
 * items while a constraint is active. performFiltering takes the snapshot on the first non-empty
 * constraint and returns it once the constraint is cleared. publishResults hands the chosen list
 * back to the adapter through k without invalidating the filter again.
 */
package com.mikepenz.fastadapter.adapters

import android.widget.Filter
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem

/**
 * Contains the default logic to perform an item filter.
 */
class ItemFilter<Model, Item : IItem<out RecyclerView.ViewHolder?>>(
    @JvmField val itemAdapter: ModelAdapter<Model, Item>
) :
    Filter() {
    @JvmField
    var constraint: CharSequence? = null

    @JvmField
    var originalItems: ArrayList<Item>? = null

    public override fun performFiltering(constraint: CharSequence?): FilterResults {
        val results = FilterResults()
        // With no snapshot and an empty constraint, results keep null values, so publishResults
        // leaves the adapter unchanged.
        if (originalItems == null && (constraint == null || constraint.length == 0)) {
            //do nothing
        } else {
            itemAdapter.fastAdapter?.let { fastAdapter ->
                fastAdapter.extensionsCache.values.forEach { it.g() }
            }

            ///save a snapshot to know what were the original items
            this.constraint = constraint
            // The snapshot is taken only once, so later constraints still see the items from
            // before any filtering.
            if (originalItems == null) {
                originalItems = ArrayList(itemAdapter.adapterItems)
            }

            //if there is no filter specified simply use the original items
            if (constraint == null || constraint.length == 0) {
                results.values = originalItems
                results.count = originalItems!!.size
                // Clearing the snapshot lets the next non-empty constraint take a fresh one.
                originalItems = null
            } else {
                val filteredItems: List<Item> = itemAdapter.adapterItems
                results.values = filteredItems
                results.count = filteredItems.size
            }
        }
        return results
    }

    public override fun publishResults(constraint: CharSequence?, results: FilterResults) {
        val resultsToPublish = results.values
        if (resultsToPublish != null) {
            @Suppress("UNCHECKED_CAST")
            val items = resultsToPublish as MutableList<Item>
            // Passing false keeps k from calling performFiltering(null), which would reset the
            // filter state in the middle of publishing.
            itemAdapter.k(items, false)
        }
    }

}
