package kotlin.text

/**
 * The app's merged string helpers that its files call as `k_2.X(...)`: the prefix check the device
 * name is built with.
 */
object k_2 {

    /** True when [text] starts with [prefix]. */
    @JvmStatic
    fun v2(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
