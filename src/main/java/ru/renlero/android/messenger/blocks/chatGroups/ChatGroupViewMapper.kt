/*
 * Turns a chat group block's JSON into exactly one ChatGroupVO. It also supplies the binding
 * inflater, the view holder factory and the default state that the BlockViewMapper base uses to
 * render the block. The parser feeds the mapper, which copies fields from the DTO, starts every
 * group unselected and takes its width from the params delegate. Diffing reports only unread count
 * changes as a partial payload.
 */
package ru.renlero.android.messenger.blocks.chatGroups

import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat2.Block
import ru.renlero.android.messenger.framework.core.References
import ru.renlero.android.messenger.framework.data.remote.serialize.JsonDeserializer
import ru.renlero.android.messenger.framework.presentation.models.BlockId
import ru.renlero.app.android.messenger.databinding.MBlockChatGroupBinding
import viewmapper.BlockViewMapper

internal class ChatGroupViewMapper(
    jsonParser: JsonDeserializer,
    private val paramsDelegate: ChatGroupViewParamsDelegate
) : BlockViewMapper<ChatGroupDTO>() {

    private val inflater: (LayoutInflater, ViewGroup, Boolean) -> MBlockChatGroupBinding =
        MBlockChatGroupBinding::inflate

    private val viewProducer = { binding: MBlockChatGroupBinding, initialProps: References ->
        ChatGroupViewHolder(binding, initialProps)
    }

    private val defaultState = BlockViewMapper.State.Default

    private val parser: (String) -> ChatGroupDTO = {
        jsonParser.parse(ChatGroupDTO::class.java, it)
    }

    /**
     * All groups share the delegate's lazily computed width, which stays fixed after it is first
     * read.
     */
    private val mapper: (ChatGroupDTO, BlockId) -> List<ChatGroupVO> = { dto, blockId ->
        listOf(
            ChatGroupVO(
                baseId = blockId,
                name = dto.name,
                chatType = dto.chatType,
                icon = dto.icon,
                unreadCount = dto.unreadCount,
                selected = false,
                calculatedWidth = paramsDelegate.calculatedGroupWidth.value
            )
        )
    }

    /**
     * Only unreadCount is compared, so a change of name or icon alone yields null. A change from 3
     * to 5 yields [UNREAD_COUNT].
     */
    override fun areBlocksPayloadEquals(oldItem: Block, newItem: Block): List<Any>? {
        // Both items must be ChatGroupVO; these casts also smart-cast the parameters for the
        // comparison below.
        oldItem as ChatGroupVO
        newItem as ChatGroupVO
        val payloads = mutableListOf<Any>()
        if (oldItem.unreadCount != newItem.unreadCount)
            payloads.add(ChatGroupPayload.UNREAD_COUNT)
        return if (payloads.isNotEmpty()) payloads else null
    }

    override fun getViewProducer() = viewProducer

    override fun getInflater() = inflater

    override fun getState() = defaultState

    override fun getParser() = parser

    override fun getMapper() = mapper

    enum class ChatGroupPayload {
        UNREAD_COUNT, NAME
    }
}
