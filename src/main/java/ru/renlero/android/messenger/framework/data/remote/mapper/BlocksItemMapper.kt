/*
 * Turns socket items into ChatBlocks for the chat screens. mapItem keeps only items whose parsed
 * model is a BlockContainerModelDTO and gives each block an id built from the item id and the
 * block's name and position. mapBlock decodes the block's JSON state with the Moshi adapter for
 * its name and wraps the view item in a BlockItem tagged with that name and a message status. A
 * block that fails to read is logged and dropped without losing the rest of the item.
 */
package ru.renlero.android.messenger.framework.data.remote.mapper

import android.net.Uri
import android.text.SpannableStringBuilder
import app.chat2.Block
import app.chat2.ChatBlock
import app.chat2.ItemInfo
import chat.BlockItem
import com.squareup.moshi.Moshi
import ru.renlero.android.messenger.blocks.chat.common.ChatBaseVO
import ru.renlero.android.messenger.blocks.chat.common.PreviewVO
import ru.renlero.android.messenger.blocks.chat.old.ChatDTO
import ru.renlero.android.messenger.blocks.chat.old.ChatVO
import ru.renlero.android.messenger.blocks.messagefile.FileDTO
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorDTO
import ru.renlero.android.messenger.blocks.rateoperator.RateOperatorStateMapper
import ru.renlero.android.messenger.blocks.messagefile.MessageFileVO
import ru.renlero.android.messenger.blocks.messagetext.MessageTextDTO
import ru.renlero.android.messenger.blocks.messagetext.MessageTextVO
import ru.renlero.android.messenger.framework.data.remote.models.blocks.BlockDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.BlockContainerModelDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.Icon
import status.MessageStatus
import timber.log.Timber

/**
 * Maps an item of the socket (a chat of the list, a message of a chat) to a [ChatBlock]: each of its
 * blocks, by name, to its view item (a chat, a message's text, an attached file, an operator's rating request); a block of a name the messenger has no mapper for is left out.
 */
class BlocksItemMapper(private val moshi: Moshi) {

    /**
     * Returns null for a null item, for a model that is not a block container, and for an item
     * none of whose blocks could be mapped.
     */
    fun mapItem(item: ItemDTO?): ChatBlock? {
        val model = item?.parsedModel as? BlockContainerModelDTO ?: return null
        // The index counts every block of the model, mapped or not, so ids stay stable. For item
        // "42" with blocks [messageText, file], the ids are "messageText_0" and "file_1", and the
        // file keeps "file_1" even if the text block fails.
        val blocks = model.blocks.mapIndexedNotNull { index, block ->
            try {
                mapBlock(block, BlockId(item.id, "${block.name}_$index"))
            } catch (e: Exception) {
                Timber.w(e, "Block ${block.name} of ${item.id} is not read")
                null
            }
        }
        // An item with only unknown or unreadable blocks yields no ChatBlock at all rather than an
        // empty one.
        if (blocks.isEmpty()) return null
        return ChatBlock(items = blocks, itemInfo = ItemInfo(item.id))
    }

    private fun mapBlock(block: BlockDTO, blockId: BlockId): BlockItem? = when (block.name) {
        CHAT -> {
            // fromJson returns null when the state is JSON null; checkNotNull turns that into an
            // exception caught in mapItem.
            val state = checkNotNull(moshi.adapter(ChatDTO::class.java).fromJson(block.state))
            val vo = ChatVO(
                state.avatar,
                ChatBaseVO(
                    blockId,
                    state.title,
                    state.unreadCount,
                    state.chatId,
                    state.preview?.run { PreviewVO(text, images ?: emptyList<Icon>(), date) },
                    state.images ?: emptyList(),
                    Uri.parse(state.uri),
                ),
            )
            // Chat rows carry MessageStatus.ChatList, while every message block below is tagged
            // MessageStatus.Sent.
            item(vo, block.name, MessageStatus.ChatList)
        }
        MESSAGE_TEXT -> {
            val state = checkNotNull(moshi.adapter(MessageTextDTO::class.java).fromJson(block.state))
            // The runs are flattened to plain text, so bold and links lose their styling; the
            // builder carries no spans.
            item(MessageTextVO(blockId, SpannableStringBuilder(text(state.items))), block.name, MessageStatus.Sent)
        }
        RATE_OPERATOR -> {
            val state = checkNotNull(moshi.adapter(RateOperatorDTO::class.java).fromJson(block.state))
            // single() throws unless the state mapper returns exactly one item, in which case the
            // rating block is dropped.
            item(RateOperatorStateMapper().invoke(state, blockId).single(), block.name, MessageStatus.Sent)
        }
        FILE -> {
            val state = checkNotNull(moshi.adapter(FileDTO::class.java).fromJson(block.state))
            item(MessageFileVO(blockId, state.url, state.name, state.mime, state.size), block.name, MessageStatus.Sent)
        }
        else -> null
    }

    private fun item(block: Block, name: String, status: MessageStatus) = BlockItem(block = block, mapperId = name, status = status)

    /** The text of a message's runs: a break starts a new line, list items go one to a line. */
    private fun text(items: List<MessageTextDTO.MessageTextType>): String = items.joinToString("") {
        // Runs are joined with no separator, and list items get no numbers or bullets, only the
        // breaks they hold: [Text("a"), Break, Ul([Text("x"), Break, Text("y")])] gives "a\nx\ny".
        when (it) {
            is MessageTextDTO.MessageTextType.TextType -> it.text
            is MessageTextDTO.MessageTextType.BoldType -> it.text
            is MessageTextDTO.MessageTextType.LinkType -> it.text
            MessageTextDTO.MessageTextType.BreakType -> "\n"
            is MessageTextDTO.MessageTextType.OlType -> text(it.items)
            is MessageTextDTO.MessageTextType.UlType -> text(it.items)
        }
    }

    /**
     * These names are matched against BlockDTO.name in mapBlock and passed on as the BlockItem's
     * mapperId.
     */
    companion object {
        const val CHAT = "chat"
        const val MESSAGE_TEXT = "messageText"
        const val FILE = "file"
        const val RATE_OPERATOR = "rateOperator"

        /** The name of a text block the seller sends. */
        const val TEXT = "text"
    }
}
