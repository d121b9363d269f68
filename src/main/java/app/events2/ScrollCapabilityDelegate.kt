/*
 * Forwards each scroll-capability query to the object returned by the inherited implementation().
 * That object is fetched afresh on every call, so nothing is cached here.
 * ScrollCapabilityProvider's companion keeps one instance and routes all its queries through it.
 */
package app.events2

import com.bumptech.glide.load.engine.bitmap_recycle.ImplementationHolder

/**
 * Every query casts the result of implementation() to ScrollCapabilities. A result of any other type throws
 * ClassCastException.
 */
class ScrollCapabilityDelegate : ImplementationHolder(2), ScrollCapabilityProvider {

    override fun canScrollUp(): Boolean {
        return (implementation() as ScrollCapabilities).canScrollUp()
    }

    override fun canScrollDown(): Boolean {
        return (implementation() as ScrollCapabilities).canScrollDown()
    }

    override fun canScrollLeft(): Boolean {
        return (implementation() as ScrollCapabilities).canScrollLeft()
    }

    override fun canScrollRight(): Boolean {
        return (implementation() as ScrollCapabilities).canScrollRight()
    }

    override fun canScrollVertically(): Boolean {
        return (implementation() as ScrollCapabilities).canScrollVertically()
    }
}
