package kotlin.collections

/** The app's merged collection helper its files call as `s_2.M1(...)`: the last element, or null when there is none. */
object s_2 {
    @JvmStatic
    fun <T> M1(list: List<T>): T? = list.lastOrNull()
}
