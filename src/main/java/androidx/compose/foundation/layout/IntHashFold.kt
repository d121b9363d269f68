package androidx.compose.foundation.layout

/** The app's hash-folding helper its models' hashCode() use: `hc = IntHashFold.fold(field, hc * 31, 31)`. */
object IntHashFold {

    /** [value]'s hash added to [acc], times [factor]. */
    @JvmStatic
    fun fold(value: Int, acc: Int, factor: Int): Int = (Integer.hashCode(value) + acc) * factor
}
