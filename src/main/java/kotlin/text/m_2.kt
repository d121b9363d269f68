package kotlin.text

/**
 * The app's merged string helpers that its files call as `m_2.X(...)`: the first characters of a
 * string (the chart's two-letter weekdays).
 */
object m_2 {

    /** The first [n] characters of [text] (all of it when shorter). */
    @JvmStatic
    fun o3(n: Int, text: String): String = text.take(n)
}
