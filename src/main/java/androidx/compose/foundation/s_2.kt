package androidx.compose.foundation

/** The app's hash-folding helper its models' hashCode() use for a long field: `hc = s_2.a(field, hc * 31, 31)`. */
object s_2 {

    /** [value]'s hash added to [acc], times [factor]. */
    @JvmStatic
    fun a(value: Long, acc: Int, factor: Int): Int = (java.lang.Long.hashCode(value) + acc) * factor
}
