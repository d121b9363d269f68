package listeners

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem

/**
 * FastAdapter's click hook under the names the app's hooks implement: [getItemView] picks the view
 * of a bound row that takes clicks (null: none), [onItemBound] is told of each bound row, and
 * [onItemClick] gets the click.
 */
abstract class ClickEventHook<Item : IItem<out RecyclerView.ViewHolder>> :
    com.mikepenz.fastadapter.listeners.ClickEventHook<Item>() {

    open fun getItemView(viewHolder: RecyclerView.ViewHolder): View? = null

    open fun onItemBound(viewHolder: RecyclerView.ViewHolder) {}

    abstract fun onItemClick(view: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item)

    override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
        onItemBound(viewHolder)
        return getItemView(viewHolder)
    }

    override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<Item>, item: Item) =
        onItemClick(v, position, fastAdapter, item)
}
