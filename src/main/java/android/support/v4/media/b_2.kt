package android.support.v4.media

/** The app's string-building helper its models' toString() start with: `b_2.a(prefix)`. */
object b_2 {

    /** A builder holding [text]. */
    @JvmStatic
    fun a(text: String): StringBuilder = StringBuilder(text)
}
