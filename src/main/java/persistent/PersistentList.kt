package persistent

import kotlin.reflect.jvm.internal.impl.types.ListHelpers

interface PersistentList<out E> : List<E> {

    /**
     * A view of [source] between [fromIndex] (inclusive) and `toIndex` (exclusive)
     * that keeps only the source and the offsets instead of copying elements.
     */
    private class PersistentSubList<out E>(
        val source: PersistentList<E>,
        val fromIndex: Int,
        toIndex: Int
    ) : AbstractList<E>(), PersistentList<E> {

        init {
            ListHelpers.checkRangeIndexes(fromIndex, toIndex, source.size)
        }

        /**
         * The size is fixed at construction, so fromIndex 2 and toIndex 5 give a size of 3.
         */
        override val size: Int = toIndex - fromIndex

        override fun get(index: Int): E {
            ListHelpers.checkElementIndex(index, size)
            // The index is relative to this view, so index 0 reads source[fromIndex].
            return source[fromIndex + index]
        }

        override fun subList(fromIndex: Int, toIndex: Int): List<E> {
            ListHelpers.checkRangeIndexes(fromIndex, toIndex, size)
            // The offsets are added to this view's own so that nested sublists point straight into
            // source instead of stacking views. For example, sublist 1..3 of a view starting at 2
            // covers source 3..5.
            return PersistentSubList<E>(source, this.fromIndex + fromIndex, this.fromIndex + toIndex)
        }
    }
}
