package kotlin.text

/**
 * The app's merged string helpers that its files call as `l_2.X(...)`: the part of a version name
 * before its first dot.
 */
object l_2 {

    /** The part of [text] before the first [delimiter], or the whole text without one. */
    @JvmStatic
    fun d3(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
