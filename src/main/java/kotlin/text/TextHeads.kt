package kotlin.text

/**
 * The app's merged string helpers that its files call as `TextHeads.X(...)`: the first characters of a
 * string (the chart's two-letter weekdays).
 */
object TextHeads {

    /** The first [n] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun take(n: Int, text: String): String = text.take(n)

    /** The first character of [text], or null when it is empty (a PIN pad key's digit). */
    @JvmStatic
    fun firstOrNull(text: CharSequence): Char? = text.firstOrNull()
}
