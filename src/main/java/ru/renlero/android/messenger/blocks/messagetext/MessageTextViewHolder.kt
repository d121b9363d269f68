/*
 * Binds a text block to its row view. It shows the send time, the author, and a loader while the
 * message is still sending. It then attaches the block's Spannable together with link movement and
 * a long-press copy listener.
 */
package ru.renlero.android.messenger.blocks.messagetext

import android.text.method.LinkMovementMethod
import app.chat2.BlockInfo
import app.chat2.ItemInfo
import app.chat2.MessageBlock
import app.serialization.AppHelpers
import io.sentry.ViewTextHelpers
import kotlinx.coroutines.launch
import ru.renlero.android.messenger.framework.core.References
import ru.renlero.android.messenger.framework.presentation.common.view.recycler.BlockView
import ru.renlero.android.messenger.utils.spans.ClickableURLSpan
import ru.renlero.android.messenger.utils.view.setAuthorText
import ru.renlero.app.android.messenger.databinding.MBlockTextBinding

class MessageTextViewHolder(
    binding: MBlockTextBinding,
    private val references: References
) : BlockView<MBlockTextBinding, MessageTextVO>(binding) {

    override fun bind(
        block: MessageTextVO,
        itemInfo: ItemInfo,
        blockInfo: BlockInfo,
        payload: Any?,
    ) {
        // Fails with IllegalArgumentException for any other item type; after this check itemInfo
        // is smart-cast, so isSending can be read.
        require(itemInfo is MessageBlock)

        super.bind(block, itemInfo, blockInfo, payload)

        with(binding) {
            ViewTextHelpers.j0(sendTimeTv, block.sendTime, itemInfo)
            authorNameTv.setAuthorText(block.author)
            ViewTextHelpers.setShown(sendMessageLoaderPB, itemInfo.isSending)
            // While sending, the layout gets a loading offset to match the visible progress bar.
            textWithSlaveLayout.setHasLoadingOffset(itemInfo.isSending)

            val text = block.text.apply {
                // apply returns the same object, so this replaces every link span's clickListener
                // with a no-op on the view object's own Spannable, not on a copy.
                getSpans(0, length, ClickableURLSpan::class.java).forEach { it.clickListener = { } }
            }

            // The text is assigned inside a coroutine on the lifecycle scope of
            // references.viewLifecycleOwner.
            AppHelpers.getLifecycleScope(references.viewLifecycleOwner).launch {
                textTv.text = text
            }
            textTv.movementMethod = LinkMovementMethod.getInstance()
            // The copy listener gets the same Spannable that is displayed.
            textTv.setOnLongClickListener(CopyTextOnLongClickListener(textTv, text))

            // The layout listener is attached only when a send time exists.
            if (block.sendTime != null) {
                attachLayoutListener(textWithSlaveLayout)
            }
        }
    }
}
