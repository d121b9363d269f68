package app.events2

interface ScrollCapabilityProvider : ScrollCapabilities {
    /** Реализация по умолчанию, делегирующая вызовы [ScrollCapabilityDelegate] */
    companion object : ScrollCapabilityProvider {
        /**
         * One delegate is shared by every caller of the companion. It is created when the
         * companion is first accessed.
         */
        private val delegate = ScrollCapabilityDelegate()

        override fun canScrollUp(): Boolean = delegate.canScrollUp()

        override fun canScrollDown(): Boolean = delegate.canScrollDown()

        override fun canScrollLeft(): Boolean = delegate.canScrollLeft()

        override fun canScrollRight(): Boolean = delegate.canScrollRight()

        override fun canScrollVertically(): Boolean = delegate.canScrollVertically()

    }
}
