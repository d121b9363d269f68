/*
 * Base view holder over a binding's root, bound with a button and whether buttons are enabled.
 */
package telrotro

import androidx.recyclerview.widget.RecyclerView
import bindings.RootBinding
import ru.renlero.android.messenger.blocks.buttons.ButtonVO

abstract class ChatButtonViewHolder(connection: RootBinding) :
    RecyclerView.ViewHolder(connection.root) {

    internal abstract fun bind(item : ButtonVO, enabled : Boolean)
}
