package ru.renlero.android.messenger.utils.recycle

import android.view.View

/**
 * Used by the sticky header decoration. clearHeader is called on every draw, just before
 * bindHeader.
 */
interface StickyHeaderCallback {
    /**
     * Returns true if the item at the given position should be considered a header
     */
    fun isHeaderPosition(itemPosition: Int): Boolean

    /**
     * Populates the sticky header view for the header item at the given position.
     *
     * @param header The sticky header view.
     * @param position The adapter position of the header item.
     */
    fun bindHeader(header: View, position: Int)

    /**
     * Called before the sticky header view is bound again.
     */
    fun clearHeader()
}
