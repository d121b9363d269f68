package androidx.compose.animation

/** The app's string-building helper its models' toString() end with: `u_2.a(builder, value, ')')`. */
object u_2 {

    /** [builder] with [value] and [end] appended, as a string. */
    @JvmStatic
    fun a(builder: StringBuilder, value: Long, end: Char): String = builder.append(value).append(end).toString()
}
