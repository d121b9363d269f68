/*
 * Tracks which swipeable rows are open, keyed by UUID, as observable state.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.runtime.MutableState
import java.util.UUID

interface SwipeStateStore {
    fun select(uuid: UUID)
    fun deselectAll()
    fun remove(uuid: UUID)
    val states: MutableState<MutableMap<UUID, Boolean>>
}
