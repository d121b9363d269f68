package kotlin.collections

/** The app's merged collection helper its files call as `ListEnds.lastOrNull(...)`: the last element, or null when there is none. */
object ListEnds {
    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()
}
