/*
 * RecyclerView helpers: a load-more scroll listener whose action is posted, casts of the attached
 * adapter to FastItemAdapter, and a chaining item adder on g_2.
 */
package ru.renlero.seller_app.common.util

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter
import ld.g_2
import ld.q_2
import loadmore.LoadMoreListener
import pd.a_2

/**
 * Adds a listener that calls [onLoadMore] on the load more event
 */
fun RecyclerView.addLoadMoreListener(onLoadMore: () -> Unit) {
    addOnScrollListener(
        LoadMoreListener(
            onLoadMore = {
                post {
                    // Defers the action until after the current scroll callback.
                    onLoadMore()
                }
            }
        )
    )
}

/**
 * Throws if no adapter is attached or it is another type; T itself is not checked.
 */
fun <T : IItem<out RecyclerView.ViewHolder>> RecyclerView.fastItemAdapter(): FastItemAdapter<T> =
    adapter as FastItemAdapter<T>

fun RecyclerView.genericFastItemAdapter(): FastItemAdapter<IItem<out RecyclerView.ViewHolder>> =
    adapter as FastItemAdapter<IItem<out RecyclerView.ViewHolder>>

fun g_2.addItems(vararg items: q_2): g_2 {
    (this as a_2).t(items.toList())
    return this
}
