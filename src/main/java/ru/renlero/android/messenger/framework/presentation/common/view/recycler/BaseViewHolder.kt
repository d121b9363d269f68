package ru.renlero.android.messenger.framework.presentation.common.view.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Holder of a messenger list's row of items [T], drawn by its view [binding].
 */
open class BaseViewHolder<T>(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
