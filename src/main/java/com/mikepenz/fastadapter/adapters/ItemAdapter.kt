package com.mikepenz.fastadapter.adapters

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.utils.InterceptorUtil

/**
 * A predefined [ModelAdapter] to directly add `Items` without the need of having models.
 */
@Suppress("UNCHECKED_CAST")
class ItemAdapter<Item : IItem<out RecyclerView.ViewHolder?>> :
    ModelAdapter<Item, Item>(InterceptorUtil.a as (Item) -> Item?)
