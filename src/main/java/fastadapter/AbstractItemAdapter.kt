package fastadapter

import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.adapters.d_2

abstract class AbstractItemAdapter<Item : AdapterItem<out RecyclerView.b0_2>> : ItemAdapter<Item> {

    override var order: Int = -1
    var itemList: ItemList<Item>? = null

    /**
     * This fails with ClassCastException when the adapter is not a d_2. The position is passed
     * through unchanged.
     */
    override fun getItem(position: Int): Item {
        // Concrete adapters are expected to extend d_2, which holds the items.
        @Suppress("UNCHECKED_CAST")
        return (this as d_2<*, *>).g(position) as Item
    }
}
