/*
 * Queries whether scrolling is possible in each direction and vertically.
 */
package app.events2

interface ScrollCapabilities {
    fun canScrollUp(): Boolean

    fun canScrollDown(): Boolean

    fun canScrollLeft(): Boolean

    fun canScrollRight(): Boolean

    fun canScrollVertically(): Boolean
}
