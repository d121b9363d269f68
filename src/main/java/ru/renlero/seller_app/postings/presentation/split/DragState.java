/*
 * Three drag states: location selected, location unselected, and ended.
 */
package ru.renlero.seller_app.postings.presentation.split;

public enum DragState {
    DRAG_LOCATION_SELECTED,
    DRAG_LOCATION_UNSELECTED,
    DRAG_ENDED
}
