/*
 * Bottom-sheet settings: by default the sheet starts Expanded, can be dragged and skips the
 * collapsed state.
 */
package ru.renlero.seller_app.core.ui.compose.widget

data class BottomSheetBehaviorProperties(
    val state: State = State.Expanded,
    val isDraggable: Boolean = true,
    val skipCollapsed: Boolean = true,
) {
    enum class State {
        Expanded,
        HalfExpanded,
        Collapsed
    }
}
