package ru.renlero.seller_app.core.ui.utils

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Переопределенный ItemAnimator для RecyclerView, который всегда разрешает использовать viewholder
 * для анимации.
 */
class AlwaysReuseItemAnimator : DefaultItemAnimator() {

    /**
     * True makes change animations reuse the same ViewHolder rather than animating between two
     * separate holders.
     */
    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
    ): Boolean = true
}
