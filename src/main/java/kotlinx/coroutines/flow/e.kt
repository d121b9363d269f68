package kotlinx.coroutines.flow

/** The app's merged flow helpers that its files call as `e.X(...)`. */
object e {

    /** The read-only view of [flow]. */
    @JvmStatic
    fun <T> a(flow: MutableStateFlow<T>): StateFlow<T> = flow.asStateFlow()

    /** A property that must be set before it is read (the create screen's screen type). */
    @JvmStatic
    fun <T : Any> j(): kotlin.properties.ReadWriteProperty<Any?, T> = kotlin.properties.Delegates.notNull()

    /** [dp] in pixels of the device's display (the atom holders' paddings, radii and avatar sizes). */
    @JvmStatic
    fun m(dp: Int): Float = dp * android.content.res.Resources.getSystem().displayMetrics.density
}
