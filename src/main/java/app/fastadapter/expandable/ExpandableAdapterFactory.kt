/*
 * Builds an expandable adapter from the given nested adapters; T ties each factory to an item
 * type.
 */
package app.fastadapter.expandable

import androidx.recyclerview.widget.RecyclerView
import fastadapter.d_2
import fastadapter.j_2

interface ExpandableAdapterFactory<T : d_2<out j_2<out RecyclerView.b0_2>>> {

    fun createAdapter(nestedAdapters: com.mikepenz.fastadapter.adapters.a_2): com.mikepenz.fastadapter.expandable.b_2
}
