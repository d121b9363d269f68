package kotlin.reflect.jvm.internal.impl.types

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * The app's merged helpers that its files call as `ListHelpers.X(...)`: the list separator (the same one as
 * the top-level `ListDivider`) and the index checks of the app's list views.
 */
object ListHelpers {

    /** A divider line that starts [startIndent] from the start edge. */
    @Composable
    @JvmStatic
    inline fun divider(startIndent: Dp) = kotlin.reflect.jvm.internal.impl.types.ListDivider(startIndent)

    /** A divider line that starts [startIndent] dp from the start edge. */
    @Composable
    @JvmStatic
    inline fun divider(startIndent: Int) = kotlin.reflect.jvm.internal.impl.types.ListDivider(startIndent)

    /** A divider line that starts [startIndent] dp from the start edge. */
    @Composable
    @JvmStatic
    inline fun divider(startIndent: Float) = kotlin.reflect.jvm.internal.impl.types.ListDivider(startIndent)

    /** [index] must point at an element of a list of [size] elements. */
    @JvmStatic
    fun checkElementIndex(index: Int, size: Int) {
        if (index < 0 || index >= size) throw IndexOutOfBoundsException("index: $index, size: $size")
    }

    /** [fromIndex] to [toIndex] (exclusive) must be a range inside a list of [size] elements. */
    @JvmStatic
    fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
        if (fromIndex < 0 || toIndex > size) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
        }
        if (fromIndex > toIndex) throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
    }

    /** The FastItemAdapter that [recyclerView] shows. */
    @Suppress("UNCHECKED_CAST")
    fun fastItemAdapter(
        recyclerView: androidx.recyclerview.widget.RecyclerView,
    ): com.mikepenz.fastadapter.adapters.FastItemAdapter<com.mikepenz.fastadapter.IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>> =
        recyclerView.adapter as com.mikepenz.fastadapter.adapters.FastItemAdapter<com.mikepenz.fastadapter.IItem<out androidx.recyclerview.widget.RecyclerView.ViewHolder>>
}
