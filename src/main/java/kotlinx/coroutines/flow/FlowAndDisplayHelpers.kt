package kotlinx.coroutines.flow

/** The app's merged helpers: a state flow's read-only view, and dp in display pixels. */
object FlowAndDisplayHelpers {

    /** The read-only view of [flow]. */
    @JvmStatic
    fun <T> asStateFlow(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** [dp] in pixels of the device's display (the atom holders' paddings, radii and avatar sizes). */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}
