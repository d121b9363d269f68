/*
 * Wraps a caller-supplied array of nullable elements, storing that same array reference without
 * copying.
 */
package app.collections

class ObjectArrayList<E> {
    val elements: Array<E?>

    constructor(
        elements: Array<E?>
    ) {
        this.elements = elements
    }

    companion object {
        private val EMPTY = ObjectArrayList<Any>(
            elements = emptyArray()
        )
    }
}
