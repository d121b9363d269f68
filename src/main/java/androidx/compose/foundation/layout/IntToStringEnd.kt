package androidx.compose.foundation.layout

/** The app's string-building helper its models' toString() end with: `IntToStringEnd.finish(builder, value, ')')`. */
object IntToStringEnd {

    /** [builder] with [value] and [end] appended, as a string. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
