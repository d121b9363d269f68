package kotlin.text

/**
 * The app's merged string helpers that its files call as `m_2.X(...)`: the first characters of a
 * string (the chart's two-letter weekdays).
 */
object m_2 {

    /** The first [n] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun o3(n: Int, text: String): String = text.take(n)

    /** The first character of [text], or null when it is empty (a PIN pad key's digit). */
    @JvmStatic
    fun j3(text: CharSequence): Char? = text.firstOrNull()
}
