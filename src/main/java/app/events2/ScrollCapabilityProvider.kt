package app.events2

import com.bumptech.glide.load.engine.bitmap_recycle.ImplementationHolder

interface ScrollCapabilityProvider : ScrollCapabilities {
    /** Реализация по умолчанию, делегирующая вызовы [ScrollCapabilityDelegate] */
    companion object : ScrollCapabilityProvider {
        /**
         * One delegate is shared by every caller of the companion. It is created when the
         * companion is first accessed.
         */
        private val delegate = ScrollCapabilityDelegate()

        /** The shared instance under the name its callers use. */
        val DEFAULT: ScrollCapabilityProvider
            get() = this

        /** Holds the implementation every call ends in; the app sets it at start. */
        val holder: ImplementationHolder
            get() = delegate

        override fun canScrollUp(): Boolean = delegate.canScrollUp()

        override fun canScrollDown(): Boolean = delegate.canScrollDown()

        override fun canScrollLeft(): Boolean = delegate.canScrollLeft()

        override fun canScrollRight(): Boolean = delegate.canScrollRight()

        override fun canScrollVertically(): Boolean = delegate.canScrollVertically()

    }
}
