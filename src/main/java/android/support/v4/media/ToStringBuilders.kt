package android.support.v4.media

/** The app's string-building helper its models' toString() start with: `ToStringBuilders.start(prefix)`. */
object ToStringBuilders {

    /** A builder holding [text]. */
    @JvmStatic
    fun start(text: String): StringBuilder = StringBuilder(text)
}
