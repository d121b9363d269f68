package app.compose.helpers

/** The app's merged string helpers that its files call as `ComposeHelpers.X(...)`. */
object ComposeHelpers {

    /** The string forms of [parts], joined with nothing between them ("null" for a null part). */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString(separator = "")

    /** The same joining as [concat]. */
    @JvmStatic
    fun concatStrings(vararg parts: Any?): String = concat(*parts)
}
