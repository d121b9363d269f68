package app.events2

import com.bumptech.glide.load.engine.bitmap_recycle.c_2

/**
 * Every query casts the result of t() to ScrollCapabilities. A result of any other type throws
 * ClassCastException.
 */
class ScrollCapabilityDelegate : c_2(2), ScrollCapabilityProvider {

    override fun canScrollUp(): Boolean {
        return (t() as ScrollCapabilities).canScrollUp()
    }

    override fun canScrollDown(): Boolean {
        return (t() as ScrollCapabilities).canScrollDown()
    }

    override fun canScrollLeft(): Boolean {
        return (t() as ScrollCapabilities).canScrollLeft()
    }

    override fun canScrollRight(): Boolean {
        return (t() as ScrollCapabilities).canScrollRight()
    }

    override fun canScrollVertically(): Boolean {
        return (t() as ScrollCapabilities).canScrollVertically()
    }
}
