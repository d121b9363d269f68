/*
 * Renders each SplitPostingItem as a RecyclerView row drawn by a Compose PostingItemWidget, and
 * forwards remove and product clicks as PostingSplitEvent through onAction. A long click on a
 * product writes the source posting and product position into the adapter's shared fields.
 * ViewDragListener, attached to every row, reads those fields to build the drag and drop events.
 * The adapter keeps its RecyclerView so that drag-location events can carry it. Rows are matched
 * by postingId.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitEvent
import ru.renlero.seller.postings.postings.split.master.presentation.widgets.PostingItemWidget

class PostingSplitAdapter(
    val onAction: (event: PostingSplitEvent) -> Unit,
) : ListAdapter<SplitPostingItem, PostingSplitAdapter.ViewHolder>(PostingItemDiffCallback) {

    /**
     * Set on attach and passed along with drag-location events.
     */
    var recyclerView: RecyclerView? = null
    /**
     * Shared by all row listeners during one drag: cleared at drag start, set on drop, and read at
     * drag end to decide whether to report a cancel.
     */
    var isDragging = false
    /**
     * Posting position of the row whose product was long-clicked; -1 until the first long click.
     */
    var dragFromIndex = -1
    /**
     * Holds the product position inside the source posting, taken from onItemLongClick's argument
     * and sent on as productPosition.
     */
    var dragToIndex = -1

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    inner class ViewHolder(val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

        /**
         * Disposes the composition when the view tree's lifecycle is destroyed; onViewRecycled
         * also disposes it earlier on recycling.
         */
        init {
            composeView.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )
        }
    }

    /**
     * The callbacks read holder.bindingAdapterPosition when they fire, not the bound position, so
     * they report the row's current place after the list shifts.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        holder.composeView.apply {
            setContent {
                PostingItemWidget(
                    postingTitle = item.title.asString(),
                    products = item.products,
                    isSelected = item.isIntersectedByDragging,
                    iconRes = item.trashIconRes,
                    titleColor = item.postingTitleColor.resolve(),
                    onItemLongClick = { toIndex ->
                        dragFromIndex = holder.bindingAdapterPosition
                        dragToIndex = toIndex
                    },
                    onIconClick = {
                        onAction(
                            PostingSplitEvent.OnRemovePostingClicked(
                                position = holder.bindingAdapterPosition,
                            )
                        )
                    },
                    onItemClick = { productPosition ->
                        onAction(
                            PostingSplitEvent.OnSplitButtonClicked(
                                productPosition = productPosition,
                                postingPosition = holder.bindingAdapterPosition,
                            )
                        )
                    },
                )
            }
            // Every bind installs a fresh listener, replacing the one from the previous bind.
            setOnDragListener(ViewDragListener(this@PostingSplitAdapter, holder))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ComposeView(parent.context))

    companion object {

        object PostingItemDiffCallback : DiffUtil.ItemCallback<SplitPostingItem>() {
            override fun areItemsTheSame(oldItem: SplitPostingItem, newItem: SplitPostingItem): Boolean {
                return (oldItem.postingId == newItem.postingId)
            }

            override fun areContentsTheSame(oldItem: SplitPostingItem, newItem: SplitPostingItem): Boolean {
                return oldItem == newItem
            }

            /**
             * Returns PRODUCTS_CHANGED when the products or the highlight differ, otherwise null,
             * for example when only the title changed. onBindViewHolder with payloads is not
             * overridden, so both cases lead to a full rebind.
             */
            override fun getChangePayload(oldItem: SplitPostingItem, newItem: SplitPostingItem): Any? =
                if (oldItem.products == newItem.products &&
                    oldItem.isIntersectedByDragging == newItem.isIntersectedByDragging
                ) {
                    null
                } else {
                    IntersectionState.PRODUCTS_CHANGED
                }
        }
    }

    /**
     * Frees the row's composition on recycling; the next bind's setContent composes it again.
     */
    override fun onViewRecycled(holder: ViewHolder) {
        holder.composeView.disposeComposition()
    }
}
