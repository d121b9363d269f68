/*
 * Builds list-item view holders from a layout resource: getViewHolder inflates layoutRes into the
 * parent RecyclerView and passes the view to the subclass's createViewHolder.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import fastadapter.ViewHolderFactory
import viewholder.ItemViewHolder

internal abstract class LayoutItem<VH : RecyclerView.ViewHolder> : StableIdItem<VH>(), ViewHolderFactory<VH> {

    abstract fun createViewHolder(view: View): ItemViewHolder

    @get:LayoutRes
    abstract val layoutRes: Int

    /**
     * The view is inflated with attachToRoot false so that the RecyclerView can attach it. The
     * cast is not checked here, so createViewHolder must return a holder of type VH.
     */
    final override fun getViewHolder(parent: RecyclerView): VH {
        val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
        @Suppress("UNCHECKED_CAST")
        return createViewHolder(view) as VH
    }

}
