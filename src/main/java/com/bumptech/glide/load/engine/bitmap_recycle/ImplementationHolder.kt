package com.bumptech.glide.load.engine.bitmap_recycle

/**
 * The app's merged holder of one process-wide implementation: a facade that extends it hands every
 * call on to [implementation], the implementation the app set in [instance] at start (AnalyticsApi.holder,
 * the scroll capabilities). [kind] tells the merged holders apart.
 */
open class ImplementationHolder(val kind: Int) {

    @Volatile
    var instance: Any? = null

    /** The implementation set in [instance]; fails while none is set. */
    fun implementation(): Any = checkNotNull(instance) { "No implementation set in holder $kind" }
}
