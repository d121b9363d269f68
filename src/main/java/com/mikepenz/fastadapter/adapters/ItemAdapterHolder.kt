/*
 * Combines a FastAdapter with its own ItemAdapter, placed at index 0, so items can be added, moved
 * and looked up directly on the FastAdapter. Every IItemAdapter method here forwards to that inner
 * adapter, and the order property reads and writes the inner adapter's order.
 */
package com.mikepenz.fastadapter.adapters

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.utils.c_2

/**
 * A [FastAdapter] whose first adapter is an [ItemAdapter]; the item API is forwarded to it.
 */
class a_2<Item : IItem<out RecyclerView.ViewHolder>>() : FastAdapter<Item>(),
    IItemAdapter<Item, Item> {
    @JvmField
    val itemAdapter: ItemAdapter<Item>

    init {
        itemAdapter = ItemAdapter<Item>()
        // After this insert, the loop below renumbers every adapter's order to match its index.
        adapters.add(0, itemAdapter)
        val itemList = itemAdapter.c
        // The back-reference is set only when the list is a c_2; other list types are left as they
        // are.
        if (itemList is c_2) {
            itemList.a = this
        }
        itemAdapter.fastAdapter = this
        adapters.forEachIndexed { index, adapter -> adapter.order = index }
        cacheSizes()
        cacheSizes()
    }

    override var order: Int
        get() = itemAdapter.order
        set(value) {
            itemAdapter.order = value
        }

    override fun getAdapterItem(position: Int): Item {
        return itemAdapter.getAdapterItem(position)
    }

    override val adapterItemCount: Int
        get() = itemAdapter.adapterItemCount

    override fun addInternal(position: Int, items: List<Item>): IItemAdapter<Item, Item> {
        val itemAdapter = this.itemAdapter
        itemAdapter.h(position, items)
        return itemAdapter
    }

    /**
     * preItemCount is the global start of the adapter holding fromPosition: the largest
     * adapterSizes key not above it, or 0 when nothing is counted. For example, keys 0 and 5 with
     * fromPosition 7 give 5.
     */
    override fun move(fromPosition: Int, toPosition: Int): IItemAdapter<Item, Item> {
        val itemAdapter = this.itemAdapter
        val fastAdapter = itemAdapter.fastAdapter
        val preItemCount = if (fastAdapter == null || fastAdapter.globalSize == 0) {
            0
        } else {
            val adapterSizes = fastAdapter.adapterSizes
            adapterSizes.keyAt(FastAdapter.floorIndex(adapterSizes, fromPosition))
        }
        itemAdapter.c.move(fromPosition, toPosition, preItemCount)
        return itemAdapter
    }

    override fun c(position: Int): Item? {
        return itemAdapter.c(position)
    }

    override fun getAdapterPosition(identifier: Long): Int {
        return itemAdapter.getAdapterPosition(identifier)
    }
}
