/*
 * Names the header and content slots of a bottom-sheet layout. HEADER carries the higher zIndex.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

internal enum class BottomSheetLayoutSlots(val zIndex: Float) {
    HEADER(1f),
    CONTENT(0f),
}
