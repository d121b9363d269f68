package kotlin.jvm.internal

/**
 * An [Iterator] over a sequence of objects, backed by an array.
 */
internal class a_2<T> : Iterator<T> {
    private val t: Array<T>
    private var u: Int = 0

    public constructor(array: Array<T>) {
        this.t = array
        this.u = 0
    }

    override public fun hasNext(): Boolean {
        return u < t.size
    }

    override public fun next(): T {
        try {
            return t[u++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next() leaves the position at size and hasNext()
            // stays false.
            u--
            throw NoSuchElementException(e.message)
        }
    }

}
