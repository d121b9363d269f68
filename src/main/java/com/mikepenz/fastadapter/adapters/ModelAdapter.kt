package com.mikepenz.fastadapter.adapters

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.AbstractAdapter
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.IItemList
import com.mikepenz.fastadapter.utils.b_2
import com.mikepenz.fastadapter.utils.d_2
import fastadapter.h_2

/**
 * a simple IAdapter implementation which manages an item list.
 * the ModelAdapter takes a list of [Model]s and wraps those with Items.
 */
open class ModelAdapter<Model, Item : IItem<out RecyclerView.ViewHolder?>>
/**
 * @param interceptor turns a model into its item, or null to skip the model
 */(
    @JvmField
    val interceptor: (Model) -> Item?
) : AbstractAdapter<Item>(), IItemAdapter<Model, Item> {

    //the list which holds the currently shown items
    @JvmField
    val c: IItemList<Item> = d_2<Item>(0)

    //when false the adapter reports no items
    @JvmField
    val e: Boolean = true

    //assigns identifiers to the items
    @JvmField
    val f: b_2 = h_2.a

    //if identifiers should be assigned to new items
    @JvmField
    val g: Boolean = true

    //the filter used
    @JvmField
    val itemFilter: ItemFilter<Model, Item> = ItemFilter(this)

    /**
     * adds the items for the adapter to the global adapterItems list
     *
     * @param position the global position where to add
     * @param items    the items to add
     */
    override fun addInternal(position: Int, items: List<Item>): IItemAdapter<Model, Item> {
        h(position, items)
        return this
    }

    /**
     * f.a runs over the items whenever g is set, even for an empty list. Insertion is skipped for
     * an empty list, and the offset is 0 while no FastAdapter is attached.
     */
    fun h(position: Int, items: List<Item>) {
        if (g) {
            f.a(items)
        }
        if (items.isNotEmpty()) {
            val preItemCount = fastAdapter?.getPreItemCountByOrder(order) ?: 0
            c.e(position, preItemCount, items)
        }
    }

    override fun getAdapterItem(position: Int): Item {
        // A null item at a position throws instead of being returned.
        return c.get(position)
            ?: throw RuntimeException("A normal ModelAdapter does not allow null items.")
    }

    override val adapterItemCount: Int
        get() {
            var count = 0
            // e is a val fixed to true, so the count is always c.size().
            if (e) {
                count = c.size()
            }
            return count
        }

    val adapterItems: List<Item>
        /**
         * @return the list containing all Items this adapter currently contains
         */
        get() = c.items


    override fun move(fromPosition: Int, toPosition: Int): IItemAdapter<Model, Item> {
        val fastAdapter = this.fastAdapter
        // Offset of the adapter holding fromPosition, or 0 if unattached or empty. For example,
        // keys 0 and 5 with fromPosition 7 give 5.
        val preItemCount = if (fastAdapter == null || fastAdapter.globalSize == 0) {
            0
        } else {
            val adapterSizes = fastAdapter.adapterSizes
            adapterSizes.keyAt(FastAdapter.floorIndex(adapterSizes, fromPosition))
        }

        c.move(fromPosition, toPosition, preItemCount)
        return this
    }

    override fun getAdapterPosition(identifier: Long): Int {
        return c.getAdapterPosition(identifier)
    }

    /**
     * small helper to run items through the interceptor
     *
     * @param models the items to process
     * @return a new list with the items processed through the interceptor
     */
    fun intercept(models: List<Model>): ArrayList<Item> {
        // Models mapped to null are dropped, so the result can be shorter than models. Each call
        // returns a new list.
        val modelItems = ArrayList<Item>()
        //with the help of the interceptor we create the list of items from the provided models
        for (model in models) {
            val item: Item? = interceptor(model)
            if (item != null) {
                modelItems.add(item)
            }
        }
        return modelItems
    }

    /**
     * sets a new list of items to the adapter.
     *
     * @param items   items
     * @param forceInvalidateFilter force-invalidates the the filter
     */
    fun k(
        items: List<Item>,
        forceInvalidateFilter: Boolean
    ) {
        // Order matters here. Identifiers are set first, then any filter is reset, and extensions
        // see the items before the list changes.
        if (g) {
            f.a(items)
        }
        if (forceInvalidateFilter) {
            val itemFilter = this.itemFilter
            if (itemFilter.constraint != null) {
                // performFiltering(null) clears the constraint and discards the snapshot, so stale
                // original items cannot later replace the new ones. Its result is not published.
                itemFilter.performFiltering(null)
            }
        }
        fastAdapter?.let { fastAdapter ->
            fastAdapter.extensionsCache.values.forEach { it.b(items) }
        }

        //add our items
        val preItemCount = fastAdapter?.getPreItemCountByOrder(order) ?: 0
        // The items are offset by the count of items in adapters ordered before this one, or 0
        // when unattached.
        c.c(items, preItemCount)
    }
}
