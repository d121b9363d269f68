/*
 * Binds a text chat button to its layout and routes clicks through ClickHandler, which reads the
 * controller back from this holder.
 */
package messenger.view

import alert.AlertEventDispatcher
import buttons.ButtonViewHolder
import databinding.ChatButtonBinding
import ru.renlero.android.messenger.blocks.buttons.ButtonVO

class ChatButtonViewHolder(
    val binding: ChatButtonBinding,
    val controller: AlertEventDispatcher,
) : ButtonViewHolder(binding) {
    override fun bind(item: ButtonVO, enabled: Boolean) {
        // Unchecked cast: any ButtonVO that is not a TextButtonVO throws ClassCastException during
        // bind.
        item as ButtonVO.TextButtonVO
        binding.flexLayout.run {
            setButtonEnabled(enabled)
            setTextArray(item.textVO)
            setImage(item.icon)
            setOnClickListener(
                ClickHandler(
                    this@ChatButtonViewHolder,
                    ClickHandler.TYPE_CHAT_BUTTON,
                    item
                )
            )
        }
    }
}
