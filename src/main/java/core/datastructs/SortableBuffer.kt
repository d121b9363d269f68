/*
 * Keeps one of three backings in an untyped data field: a StringBuilder, a growable int stack of
 * triples or quads, or a fixed zero-filled float vector. Int mode supports pushes, single-int pops
 * and an in-place sort over three-int records; float mode supports a dot product. Each method
 * casts data to the type it needs, so using the wrong mode throws ClassCastException.
 */
package core.datastructs

internal class SortableBuffer {
    var data: Any
    /**
     * Counts used ints in int mode and elements in float mode; the int constructor leaves it at 0,
     * so the stack starts empty.
     */
    var size: Int = 0

    constructor() {
        this.data = StringBuilder()
    }

    // Mode 1 backs an int stack; any other mode a zero-filled float vector of the given size.
    constructor(size: Int, mode: Int) {
        if (mode != 1) {
            this.size = size
            this.data = Array(size) { 0.0f }
        } else {
            this.data = IntArray(size)
        }
    }

    /**
     * Nothing guards an empty stack: size drops to -1 and the read throws.
     */
    internal fun pop(): Int {
        this.size--
        return (this.data as IntArray).get(this.size)
    }

    /**
     * Capacity doubles when the triple would reach the end, e.g. with capacity 4 and size 3 it
     * grows to 8. Pushing (2, 5, 10) stores 12, 15, 10.
     */
    internal fun pushTriple(first: Int, second: Int, offset: Int) {
        val start: Int = this.size
        val end: Int = start + 3
        if (end >= (this.data as IntArray).size) {
            val copyOf: IntArray = (this.data as IntArray).copyOf((this.data as IntArray).size * 2)
            this.data = copyOf
        }
        (this.data as IntArray)[start + 0] = first + offset
        (this.data as IntArray)[start + 1] = second + offset
        (this.data as IntArray)[start + 2] = offset
        this.size = end
    }

    /**
     * Uses the same growth rule as pushTriple and stores the four values unchanged.
     */
    internal fun pushQuad(first: Int, second: Int, third: Int, fourth: Int) {
        val start: Int = this.size
        val end: Int = start + 4
        if (end >= (this.data as IntArray).size) {
            val copyOf: IntArray = (this.data as IntArray).copyOf((this.data as IntArray).size * 2)
            this.data = copyOf
        }
        (this.data as IntArray)[start + 0] = first
        (this.data as IntArray)[start + 1] = second
        (this.data as IntArray)[start + 2] = third
        (this.data as IntArray)[start + 3] = fourth
        this.size = end
    }

    // Quicksort over triples, ordered by their first value, then by their second.
    internal fun sortRange(low: Int, high: Int) {
        // low and high are the start indices of the first and last triple, both inclusive; the
        // last triple is the pivot.
        if (low < high) {
            var store: Int = low - 3
            var index: Int = low
            while (index < high) {
                val entries: IntArray = this.data as IntArray
                val key: Int = entries.get(index)
                val pivotKey: Int = (this.data as IntArray).get(high)
                if (key < pivotKey || (key == pivotKey && entries.get(index + 1) <= (this.data as IntArray).get(
                        high + 1
                    ))
                ) {
                    store += 3
                    swapEntries(store, index)
                }
                index += 3
            }
            // Example: (5,1), (2,9), (5,0) with low 0 and high 6. Only (2,9) sorts before pivot
            // (5,0), so it moves to 0. The pivot then swaps into 3, giving (2,9), (5,0), (5,1).
            val pivot: Int = store + 3
            swapEntries(pivot, high)
            sortRange(low, pivot - 3)
            sortRange(pivot + 3, high)
        }
    }

    private fun swapEntries(first: Int, second: Int) {
        val firstValue: Int = (this.data as IntArray).get(first)
        (this.data as IntArray)[first] = (this.data as IntArray).get(second)
        (this.data as IntArray)[second] = firstValue
        val firstMiddle: Int = first + 1
        val secondMiddle: Int = second + 1
        val middleValue: Int = (this.data as IntArray).get(firstMiddle)
        (this.data as IntArray)[firstMiddle] = (this.data as IntArray).get(secondMiddle)
        (this.data as IntArray)[secondMiddle] = middleValue
        val firstLast: Int = first + 2
        val secondLast: Int = second + 2
        val lastValue: Int = (this.data as IntArray).get(firstLast)
        (this.data as IntArray)[firstLast] = (this.data as IntArray).get(secondLast)
        (this.data as IntArray)[secondLast] = lastValue
    }

    /**
     * Sums pairwise products over this buffer's size, e.g. [1,2]·[3,4] = 11; the other vector
     * needs at least that many elements.
     */
    internal fun dotProduct(sortableBuffer: SortableBuffer): Float {
        var sum = 0.0f
        for (i in 0 until this.size) {
            sum += (this.data as Array<Float>).get(i) * (sortableBuffer.data as Array<Float>).get(i)
        }
        return sum
    }
}
