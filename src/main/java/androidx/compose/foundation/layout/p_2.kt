package androidx.compose.foundation.layout

/** The app's hash-folding helper its models' hashCode() use: `hc = p_2.a(field, hc * 31, 31)`. */
object p_2 {

    /** [value]'s hash added to [acc], times [factor]. */
    @JvmStatic
    fun a(value: Int, acc: Int, factor: Int): Int = (Integer.hashCode(value) + acc) * factor
}
