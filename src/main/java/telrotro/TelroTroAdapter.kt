/*
 * Shows one group of chat buttons in a RecyclerView. It picks a flex or fixed button holder for
 * each item from its view type and binds each holder with the adapter's buttonsEnabled flag. List
 * updates go through ListAdapter with TelroTroDiffCallback, and every holder it creates gets the
 * controller.
 */
package telrotro

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import android.view.LayoutInflater
import databinding.ChatButtonBinding
import databinding.ChatFixedButtonBinding
import events.AlertEventDispatcher
import flexbuttons.ChatButtonFlexVH
import ru.renlero.android.messenger.blocks.buttons.ButtonVO
import ru.renlero.android.messenger.blocks.buttons.TelroTroViewType
import ru.renlero.android.messenger.blocks.buttons.presentation.fixed.ChatButtonFixedLayout
import ru.renlero.android.messenger.blocks.buttons.presentation.fixed.ChatButtonFixedVH
import ru.renlero.android.messenger.blocks.buttons.presentation.flex.ChatButtonFlexLayout
import ru.renlero.seller_app.R

/**
 * Changing buttonsEnabled affects only holders bound later. TelroTroBlockViewHolder calls
 * notifyDataSetChanged after setting it.
 */
class TelroTroAdapter(val controller : AlertEventDispatcher, var buttonsEnabled : Boolean) :
    ListAdapter<ButtonVO, ChatButtonViewHolder>(TelroTroDiffCallback()) {

    /**
     * The item's viewType is used as is, so it must equal the ordinal of TEXT or ORDER for
     * onCreateViewHolder to accept it.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    override fun onBindViewHolder(holder: ChatButtonViewHolder, position: Int) {
        holder.bind(getItem(position), buttonsEnabled)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatButtonViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // TEXT inflates the flex button layout and ORDER the fixed one. Each root must be the
        // matching layout class or the cast throws, and any other view type throws
        // IllegalArgumentException.
        val binding: ChatButtonViewHolder = when (viewType) {
            TelroTroViewType.TEXT.ordinal -> {
                val view = inflater.inflate(R.layout.m_item_chat_flex_button, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as ChatButtonFlexLayout
                ChatButtonFlexVH(ChatButtonBinding(layout, layout), controller)
            }
            TelroTroViewType.ORDER.ordinal -> {
                val view = inflater.inflate(R.layout.m_item_chat_fixed_button, parent, false)
                    ?: throw NullPointerException("rootView")
                val layout = view as ChatButtonFixedLayout
                ChatButtonFixedVH(ChatFixedButtonBinding(layout, layout, 0), controller)
            }
            else -> throw IllegalArgumentException("unknown viewType")
        }
        return binding
    }
}
