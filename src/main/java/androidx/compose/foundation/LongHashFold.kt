package androidx.compose.foundation

/** The app's hash-folding helper its models' hashCode() use for a long field: `hc = LongHashFold.fold(field, hc * 31, 31)`. */
object LongHashFold {

    /** [value]'s hash added to [acc], times [factor]. */
    @JvmStatic
    fun fold(value: Long, acc: Int, factor: Int): Int = (java.lang.Long.hashCode(value) + acc) * factor
}
