/*
 * Maps a chat header DTO to a single-item list holding one HeaderViewObject for the given block;
 * as a Function2 it can be called like a function with the state and block id. Missing title
 * icons, subtitles and buttons become empty lists, and the action is mapped only when present.
 */
package ru.renlero.android.messenger.blocks.header

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import mapping.AtomActionMapper
import ru.renlero.android.messenger.framework.presentation.models.BlockId

class ChatHeaderMapper : Function2<ChatHeaderDTO, BlockId, Any> {

    override fun invoke(state: ChatHeaderDTO, blockId: BlockId): Any = listOf(
        HeaderViewObject(
            blockId = blockId,
            action = state.action?.let { AtomActionMapper.map(it, state.trackingInfo?.run(AppUtils::R0)) },
            avatar = state.avatar,
            backgroundColor = state.backgroundColor,
            title = state.title,
            titleIcons = state.titleIcons?.map {
                // A tooltip is rebuilt field by field only when the icon has one.
                HeaderViewObject.IconItemVO(
                    icon = it.icon,
                    tooltip = it.tooltip?.let { tooltip ->
                        HeaderViewObject.IconTooltipVO(
                            trackingInfo = tooltip.trackingInfo,
                            title = tooltip.title,
                            description = tooltip.description
                        )
                    }
                )
            } ?: emptyList(),
            subtitle = (state.subtitle ?: emptyList()).map { HeaderViewObject.SubtitleVO(it.text, it.icon) },
            buttons = state.buttons ?: emptyList()
        )
    )
}
