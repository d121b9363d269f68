package kotlin.text

/**
 * The app's merged string helpers that its files call as `TextDelimiters.X(...)`: the part of a version name
 * before its first dot.
 */
object TextDelimiters {

    /** The part of [text] before the first [delimiter], or the whole text without one. */
    @JvmStatic
    fun substringBefore(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
