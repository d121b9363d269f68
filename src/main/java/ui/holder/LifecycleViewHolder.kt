/*
 * A RecyclerView view holder that is its own LifecycleOwner; its public registry lets outside code
 * drive the holder's lifecycle states.
 */
package ui.holder

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.RecyclerView

abstract class LifecycleViewHolder constructor(view: View) : RecyclerView.ViewHolder(view), LifecycleOwner{
    val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry
}
