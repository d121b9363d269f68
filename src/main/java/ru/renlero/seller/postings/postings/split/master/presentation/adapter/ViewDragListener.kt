/*
 * Turns the platform drag events one posting row receives into PostingSplitEvent calls on the
 * adapter's onAction. The source posting and product come from the adapter's dragFromIndex and
 * dragToIndex, set by the long click. The row's own current position serves as the target. The
 * adapter's isDragging flag is shared by every row's listener, so a drag that ends without any
 * drop reports a cancel.
 */
package ru.renlero.seller.postings.postings.split.master.presentation.adapter

import android.view.DragEvent
import android.view.HapticFeedbackConstants
import android.view.View
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitEvent

class ViewDragListener(
    private val adapter: PostingSplitAdapter,
    private val viewHolder: PostingSplitAdapter.ViewHolder,
) : View.OnDragListener {

    override fun onDrag(view: View, event: DragEvent): Boolean {
        val onAction = adapter.onAction
        when (event.action) {
            // Drag start reaches every row with a listener, so onAction may get one start event
            // per bound row in a single drag.
            DragEvent.ACTION_DRAG_STARTED -> {
                adapter.isDragging = false
                onAction(
                    PostingSplitEvent.OnDragStartEvent(
                        productPosition = adapter.dragToIndex,
                        postingPosition = adapter.dragFromIndex,
                    )
                )
            }

            // Reports which row was left together with the source posting, so its highlight can be
            // cleared.
            DragEvent.ACTION_DRAG_EXITED -> {
                onAction(PostingSplitEvent.OnPostingIntersectionExitEvent(viewHolder.bindingAdapterPosition, adapter.dragFromIndex))
            }

            DragEvent.ACTION_DROP -> {
                adapter.isDragging = true
                onAction(
                    PostingSplitEvent.OnDropProductEvent(
                        productPosition = adapter.dragToIndex,
                        postingFrom = adapter.dragFromIndex,
                        postingTo = viewHolder.bindingAdapterPosition,
                    )
                )
            }

            // Drag end also reaches every row. After a drop isDragging is true, so no cancel is
            // sent.
            DragEvent.ACTION_DRAG_ENDED -> {
                if (!adapter.isDragging) {
                    onAction(PostingSplitEvent.OnDragCancelEvent)
                }
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                // Haptic feedback fires only when entering a posting other than the source; the
                // intersect event is sent in both cases.
                if (viewHolder.bindingAdapterPosition != adapter.dragFromIndex) {
                    view.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                }
                onAction(
                    PostingSplitEvent.OnPostingIntersectEvent(
                        postingPositionFrom = adapter.dragFromIndex,
                        postingPositionTo = viewHolder.bindingAdapterPosition,
                        productPositionFrom = adapter.dragToIndex,
                    )
                )
            }

            // Pass the drag location on together with the RecyclerView
            DragEvent.ACTION_DRAG_LOCATION -> {
                onAction(
                    PostingSplitEvent.OnHandleDragLocation(
                        view = view,
                        event = event,
                        recyclerView = adapter.recyclerView
                    )
                )
            }
        }
        // Returning true for every action, including drag start, keeps this view receiving the
        // rest of the drag's events.
        return true
    }
}
