package app.compose.helpers

/**
 * The app's string-joining helpers that its files call as `ComposeHelpers.X(...)`.
 */
object ComposeHelpers {

    /** The parts' texts joined in order, with nothing between them. */
    @JvmStatic
    fun concat(vararg parts: Any?): String = parts.joinToString("")

    /** The same as [concat]. */
    @JvmStatic
    fun concatStrings(vararg parts: Any?): String = concat(*parts)
}
