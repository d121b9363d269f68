package ru.renlero.seller.postings.postings.split.master.presentation

import android.view.DragEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Events of the posting split screen. Every Int field is a list position of a posting or product,
 * not an identifier.
 */
sealed class PostingSplitEvent {

    /**
     * Событие, которое возникает при нажатии на кнопку "Разделить отправление" в товарной позиции
     */
    data class OnSplitButtonClicked(
        val productPosition: Int,
        val postingPosition: Int
    ) : PostingSplitEvent()

    /**
     * Событие, которое возникат при перетаскивании товарной позиции
     */
    data class OnDragStartEvent(
        val productPosition: Int,
        val postingPosition: Int
    ) : PostingSplitEvent()

    /**
     * Событие, которое возникает при выходе перетаскиваемой товарной позиции из области отправления
     */
    data class OnPostingIntersectionExitEvent(
        val intersectedPostingPosition: Int,
        val postingPositionFrom: Int
    ) : PostingSplitEvent()

    /**
     * Событие, которое возникает при попадании перетаскиваемой товарной позиции в область отправления
     */
    data class OnPostingIntersectEvent(
        val postingPositionFrom: Int,
        val postingPositionTo: Int,
        val productPositionFrom: Int,
    ) : PostingSplitEvent()

    /**
     * Событие, которое возникает при перемещении товарной позиции в
     * область другого отправления
     */
    data class OnDropProductEvent(
        val productPosition: Int,
        val postingFrom: Int,
        val postingTo: Int
    ) : PostingSplitEvent()

    object OnAddPostingClicked : PostingSplitEvent()

    object OnAssemblyClicked : PostingSplitEvent()

    object OnRefreshClicked : PostingSplitEvent()

    object OnUndoClicked : PostingSplitEvent()

    /**
     * position is the list position of the posting to remove.
     */
    data class OnRemovePostingClicked(val position: Int) : PostingSplitEvent()

    /**
     * The framework reuses a DragEvent after dispatch, so read it while handling this event and
     * never store it. recyclerView may be null.
     */
    data class OnHandleDragLocation(
        val view: View,
        val event: DragEvent,
        val recyclerView: RecyclerView?
    ) : PostingSplitEvent()

    object OnCloseClicked : PostingSplitEvent()

    /**
     * The snackbar was swiped away.
     */
    object OnSnackbarDismissed : PostingSplitEvent()

    /**
     * A drag ended without a drop on any posting.
     */
    object OnDragCancelEvent : PostingSplitEvent()
}
