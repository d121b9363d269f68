/*
 * Shows split-posting products in a RecyclerView, each row a ComposeView whose content is set to
 * ProductItemWidget at bind time. Callers assign items, onItemClick and onItemLongClick. Both
 * callbacks receive the holder's current bindingAdapterPosition, not the position it was bound at.
 * Long-click handling is attached only to draggable items.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller.postings.postings.split.master.presentation.widgets.ProductItemWidget

public class SplitProductAdapter public constructor() : RecyclerView.Adapter<SplitProductAdapter.SplitProductViewHolder>() {
  /**
   * Replacing this list sends no change notification, so the caller must notify the adapter
   * itself.
   */
  public var items: List<SplitPostingProductItem> = emptyList()

  public var onItemClick: ((Int) -> Unit)? = null

  public var onItemLongClick: ((Int) -> Unit)? = null

  override fun getItemCount(): Int = items.size

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplitProductViewHolder {
    val composeView = ComposeView(parent.context)
    return SplitProductViewHolder(composeView)
  }

  override fun onBindViewHolder(holder: SplitProductViewHolder, position: Int) {
    val item = items[position]
    val composeView = holder.composeView

    // setContent replaces the composition on every bind, so a recycled view shows the new item.
    composeView.setContent {
      ProductItemWidget(
        product = item,
        onClick = { onItemClick?.invoke(holder.bindingAdapterPosition) },
      )
    }

    // Only draggable products react to a long click
    val listener = if (item.isDraggable) ProductLongClickListener(this, holder) else null
    // Passing null clears a listener left over from a draggable item that this recycled view
    // showed before.
    composeView.setOnLongClickListener(listener?.let { longClick -> View.OnLongClickListener { longClick(it) } })
  }

  private fun onLongClickListener(
    adapter: SplitProductAdapter,
    holder: SplitProductViewHolder): (View) -> Boolean = {
      handlerClickIndex(adapter, holder.bindingAdapterPosition)
    }

  private fun handlerClickIndex(adapter: SplitProductAdapter, index: Int): Boolean {
    // NO_POSITION means the holder has no current adapter position, so the callback is skipped and
    // false leaves the long click unconsumed.
    if (index == RecyclerView.NO_POSITION) return false
    adapter.onItemLongClick?.invoke(index)
    return true
  }

  public inner class SplitProductViewHolder(
    public val composeView: ComposeView,
  ) : RecyclerView.ViewHolder(composeView)
}
