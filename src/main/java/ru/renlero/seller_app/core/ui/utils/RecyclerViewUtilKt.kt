package ru.renlero.seller_app.core.ui.utils

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.adapters.FastItemAdapter

/** The FastItemAdapter this list shows (an unchecked cast: the item type is not verified). */
@Suppress("UNCHECKED_CAST")
fun <T : IItem<out RecyclerView.ViewHolder>> RecyclerView.fastItemAdapter(): FastItemAdapter<T> =
    adapter as FastItemAdapter<T>
