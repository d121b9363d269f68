package kotlin.text

/**
 * The app's merged string helpers that its files call as `TextPrefixes.X(...)`: the prefix check the device
 * name is built with.
 */
object TextPrefixes {

    /** True when [text] starts with [prefix]. */
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
