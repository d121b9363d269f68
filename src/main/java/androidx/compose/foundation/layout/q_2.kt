package androidx.compose.foundation.layout

/** The app's string-building helper its models' toString() end with: `q_2.a(builder, value, ')')`. */
object q_2 {

    /** [builder] with [value] and [end] appended, as a string. */
    @JvmStatic
    fun a(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
