package kotlin.jvm.internal

/**
 * Provides implementations of `equals`, `hashCode`, and `toString` based on the backing Java class,
 * for use where Kotlin reflection is not available.
 */
public class h_2(jClass: Class<*>, name: String?) : b_2 {
    private val t: Class<*> = jClass

    /**
     * Equality and hashCode use only the wrapped Java class, which keeps them consistent with each
     * other.
     */
    override fun equals(other: Any?): Boolean =
        other is h_2 &&
                t == other.t

    override fun f(): Class<*> = t

    override fun hashCode(): Int =
        t.hashCode()

    override fun toString(): String {
        return t.toString() + " (Kotlin reflection is not available)"
    }

}
