/*
 * Connects the text block to the chat list. It parses the JSON state into a DTO, maps it through a
 * lazily built span builder, inflates the row binding and creates the view holder. It also applies
 * live text updates to an existing view object.
 */
package ru.renlero.android.messenger.blocks.messagetext

import android.content.Context
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.ViewGroup
import app.mapper.BlockViewMapper
import app.serialization.JsonParser
import app.updates.ChatUpdate
import ru.renlero.app.android.messenger.databinding.MBlockTextBinding

class MessageTextViewMapper(
    context: Context,
    jsonParser: JsonParser,
) : BlockViewMapper<MessageTextDTO, MessageTextVO, MBlockTextBinding>() {

    /**
     * Created on first access, so the span builder is only built when a block is actually mapped.
     */
    override val mapper by lazy {
        MessageTextSpanBuilder(context)
    }

    override val defaultState: BlockViewMapper.State = BlockViewMapper.State.Default()

    override val updateTypes: List<Class<out ChatUpdate.BlockUpdateWithFlag.Update>> = listOf(
        TextUpdate::class.java,
    )

    /**
     * Returns a new view object only for a TextUpdate whose itemId equals the view object's
     * blockId.itemId. Any other update, or a TextUpdate for another item, yields null.
     */
    override val updateConsumer: (ChatUpdate.BlockUpdateWithFlag.Update, MessageTextVO) -> MessageTextVO? =
        { update, vo ->
            when (update) {
                is TextUpdate ->
                    if (update.itemId == vo.blockId.itemId) {
                        // The new text bypasses the span builder; spans already on update.text are
                        // copied, and send time and author are kept from the old view object.
                        val builder = SpannableStringBuilder(update.text)
                        MessageTextVO(vo.blockId, builder, vo.sendTime, vo.author)
                    } else {
                        null
                    }

                else -> null
            }
        }

    data class TextUpdate(
        val itemId: String,
        val text: CharSequence,
    ) : ChatUpdate.BlockUpdateWithFlag.Update

    override val parser: (String) -> MessageTextDTO = { state -> jsonParser.parse(MessageTextDTO::class.java, state) }
    override val inflater: (LayoutInflater, ViewGroup, Boolean) -> MBlockTextBinding = MBlockTextBinding::inflate
    override val viewProducer = ::MessageTextViewHolder
}
