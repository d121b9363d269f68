/*
 * Builds the chat list block: parser turns JSON into a ChatDTO through the injected JsonParser,
 * mapper converts that DTO into view data, and viewProducer creates a ChatViewHolder from a
 * binding. getChangePayload then compares two rendered items so a list can rebind only the fields
 * that changed.
 */
package ru.renlero.android.messenger.blocks.chat.old

import android.net.Uri
import blocks.binding.BlockReferences
import databinding.ChatBinding
import app.chat2.Block
import kotlin.reflect.KFunction2
import ru.renlero.android.messenger.blocks.chat.common.ChatBaseVO
import ru.renlero.android.messenger.blocks.chat.common.ChatBaseViewMapper
import ru.renlero.android.messenger.blocks.chat.common.PreviewVO
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.atoms.data.button.Icon
import app.serialization.JsonParser

internal class ChatViewMapper(jsonParser: JsonParser) : ChatBaseViewMapper<ChatVO, ChatDTO>() {

    override val viewProducer: KFunction2<ChatBinding, BlockReferences, ChatViewHolder> = ::ChatViewHolder

    override val parser: (String) -> ChatDTO = { json -> jsonParser.parse(ChatDTO::class.java, json) }

    /**
     * Each DTO yields a one-element list; the given blockId becomes the base info's id, a null
     * preview stays null, missing preview text becomes an empty string, and missing images become
     * an empty list.
     */
    override val mapper: (ChatDTO, BlockId) -> List<ChatVO> = { state, blockId ->
        listOf(
            ChatVO(
                state.avatar,
                ChatBaseVO(
                    blockId,
                    state.title,
                    state.unreadCount,
                    state.chatId,
                    // Without an icon the preview falls back to one built from its URL
                    state.preview?.run { PreviewVO(text ?: "", listOf(icon ?: Icon(iconUrl ?: "", null)), date) },
                    state.images ?: emptyList(),
                    Uri.parse(state.uri)
                )
            )
        )
    }

    /**
     * Only these four fields are compared, so a change in images, uri or chat id alone yields no
     * payload.
     */
    enum class ChatPayload {
        PREVIEW, TITLE, UNREAD_COUNT, AVATAR
    }

    /**
     * Both items are cast to ChatVO, so any other Block type throws ClassCastException. Example:
     * if only title and unread count differ, the result is [TITLE, UNREAD_COUNT]; if nothing
     * compared differs, it is null rather than an empty list.
     */
    override fun getChangePayload(oldItem: Block, newItem: Block): List<ChatPayload>? {
        val oldVO = oldItem as ChatVO
        val newVO = newItem as ChatVO
        val changeList = mutableListOf<ChatPayload>()
        if (oldVO.chatBaseInfoVO.title != newVO.chatBaseInfoVO.title) changeList.add(ChatPayload.TITLE)
        if (oldVO.chatBaseInfoVO.preview != newVO.chatBaseInfoVO.preview) changeList.add(ChatPayload.PREVIEW)
        if (oldVO.chatBaseInfoVO.unreadCount != newVO.chatBaseInfoVO.unreadCount) changeList.add(ChatPayload.UNREAD_COUNT)
        if (oldVO.avatar != newVO.avatar) changeList.add(ChatPayload.AVATAR)
        return if (changeList.isEmpty()) null else changeList
    }
}
