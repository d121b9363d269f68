package ru.renlero.seller_app.core.ui.compose.utils.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.zIndex

/** The place of a reorderable item: its index in the list and its key. */
data class ItemPosition(val index: Int, val key: Any?)

/**
 * Drag-and-drop state of a reorderable lazy layout: a long press on an item picks it up, dragging it
 * over another item hands both places to onMove, which reorders the data; the picked item follows
 * the finger until it is let go.
 */
abstract class ReorderableState(private val onMove: (ItemPosition, ItemPosition) -> Unit) {

    /** The key of the item being dragged, null while nothing is. */
    var draggingItemKey: Any? by mutableStateOf(null)
        private set

    /** Where the dragged item is drawn, relative to its place in the layout. */
    var draggingTranslation: Offset by mutableStateOf(Offset.Zero)
        private set

    private var pointer: Offset = Offset.Zero
    private var grabOffset: Offset = Offset.Zero
    internal val itemBounds = mutableMapOf<Any?, Rect>()

    /** The key and index of each item the layout shows now. */
    protected abstract fun visibleItems(): List<ItemPosition>

    private fun itemAt(rootOffset: Offset): ItemPosition? =
        visibleItems().firstOrNull { item -> itemBounds[item.key]?.contains(rootOffset) == true }

    internal fun onDragStart(rootOffset: Offset) {
        val item = itemAt(rootOffset) ?: return
        draggingItemKey = item.key
        pointer = rootOffset
        grabOffset = rootOffset - (itemBounds[item.key]?.topLeft ?: Offset.Zero)
        draggingTranslation = Offset.Zero
    }

    internal fun onDrag(amount: Offset) {
        val key = draggingItemKey ?: return
        pointer += amount
        val from = visibleItems().firstOrNull { it.key == key } ?: return
        val to = itemAt(pointer)
        if (to != null && to.key != key) onMove(from, to)
        updateTranslation()
    }

    internal fun updateTranslation() {
        val bounds = itemBounds[draggingItemKey] ?: return
        draggingTranslation = pointer - grabOffset - bounds.topLeft
    }

    internal fun onDragEnd() {
        draggingItemKey = null
        draggingTranslation = Offset.Zero
    }
}

/** The reorder state of a lazy grid, over the grid's own state. */
class ReorderableLazyGridState(
    val gridState: LazyGridState,
    onMove: (ItemPosition, ItemPosition) -> Unit,
) : ReorderableState(onMove) {
    override fun visibleItems(): List<ItemPosition> =
        gridState.layoutInfo.visibleItemsInfo.map { ItemPosition(it.index, it.key) }
}

/** A reorder state for a lazy grid that hands each move to [onMove]. */
@Composable
fun rememberReorderState(onMove: (ItemPosition, ItemPosition) -> Unit): ReorderableLazyGridState {
    val gridState = rememberLazyGridState()
    val currentOnMove by rememberUpdatedState(onMove)
    return remember(gridState) { ReorderableLazyGridState(gridState) { from, to -> currentOnMove(from, to) } }
}

/** Picks an item of [state] up on a long press on this element and drags it with the finger. */
fun Modifier.reorderable(state: ReorderableState): Modifier = composed {
    var coordinates: LayoutCoordinates? = null
    onGloballyPositioned { coordinates = it }.pointerInput(state) {
        detectDragGesturesAfterLongPress(
            onDragStart = { offset -> coordinates?.let { state.onDragStart(it.localToRoot(offset)) } },
            onDrag = { change, amount ->
                change.consume()
                state.onDrag(amount)
            },
            onDragEnd = { state.onDragEnd() },
            onDragCancel = { state.onDragEnd() },
        )
    }
}

/** An item of a reorderable grid under [key]; [content] learns whether it is being dragged. */
@Composable
fun LazyGridItemScope.ReorderableItem(
    state: ReorderableState,
    key: Any?,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = key != null && state.draggingItemKey == key
    val placement = if (isDragging) {
        Modifier
            .zIndex(1f)
            .graphicsLayer {
                translationX = state.draggingTranslation.x
                translationY = state.draggingTranslation.y
            }
    } else {
        Modifier.animateItem()
    }
    Column(
        modifier = modifier
            .onGloballyPositioned { coordinates ->
                // Measured outside the drag translation below: the item's place in the layout.
                state.itemBounds[key] = coordinates.boundsInRoot()
                if (isDragging) state.updateTranslation()
            }
            .then(placement)
    ) {
        content(isDragging)
    }
}
