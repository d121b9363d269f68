package androidx.compose.animation

/** The app's string-building helper its models' toString() end with: `LongToStringEnd.finish(builder, value, ')')`. */
object LongToStringEnd {

    /** [builder] with [value] and [end] appended, as a string. */
    @JvmStatic
    fun finish(builder: StringBuilder, value: Long, end: Char): String = builder.append(value).append(end).toString()
}
