/*
 * Turns a chats response DTO into a GetChatsResponse by mapping each item through BlocksItemMapper
 * and grouping the results by status. The ChatList group becomes the visible list and the NoUi
 * group is passed through separately. When the first page asks for an unread-only filter, a cell
 * built from CellFactory is appended to the list.
 */
package ru.renlero.android.messenger.framework.data.remote.mapper

import blockmappers.getMapperId
import chat.BlockItem
import app.chat2.ChatBlock
import app.chat2.ItemInfo
import com.google.android.gms.internal.mlkit_common.AppHelpers
import io.sentry.ViewTextHelpers
import java.util.UUID
import javax.inject.Inject
import status.MessageStatus
import chat.responses.GetChatsResponse
import ru.renlero.android.messenger.blocks.cell.CellFactory
import ru.renlero.android.messenger.blocks.cell.CellViewObject
import ru.renlero.android.messenger.blocks.chatGroups.grouplist.ChatGroupListDTO
import ru.renlero.android.messenger.framework.data.remote.models.items.ItemDTO
import ru.renlero.android.messenger.framework.data.requests.GetChatsResponseDTO
import ru.renlero.android.messenger.framework.domain.BlockType
import ru.renlero.seller_app.R

class ResponseMapper @Inject constructor(
  private val blocksItemMapper: BlocksItemMapper,
  private val cellFactory: CellFactory,
) {

  /**
   * Blocks the mapper rejects are dropped, and a null list acts as empty; each block is keyed by
   * its first item's status, so every mapped block needs at least one item.
   */
  fun groupItemsByType(items: List<ItemDTO>?): LinkedHashMap<MessageStatus, MutableList<ChatBlock>> {
    // Example: statuses ChatList, NoUi, ChatList give {ChatList=[1st,3rd], NoUi=[2nd]};
    // LinkedHashMap keeps both group order and in-group order.
    return (items.orEmpty())
      .mapNotNull(blocksItemMapper::mapItem)
      .groupByTo(LinkedHashMap()) { it.items.first().status }
  }

  fun mapResponseDTOToVO(responseDTO: GetChatsResponseDTO): GetChatsResponse {
    val mappedItems: Map<MessageStatus, List<ChatBlock>> = groupItemsByType(responseDTO.items)
    // Only the ChatList and NoUi groups are read below, so blocks with any other status are left
    // out of the result.
    val chatListBlocks: MutableList<ChatBlock> = mappedItems[MessageStatus.ChatList]
      .orEmpty()
      .toMutableList()
    val firstPageInfo = responseDTO.firstPageInfo
    // A null firstPageInfo or a null/false flag skips the extra cell.
    if (firstPageInfo?.showOnlyUnreadFilter == true) {
      when (CellFactory.Cell.HIDE_READ) {
        CellFactory.Cell.HIDE_READ -> {
          // The same random id goes to the cell and its ItemInfo, so the two refer to one item.
          val id = UUID.randomUUID().toString()
          val value = CellViewObject(
            id = ViewTextHelpers.t(0, id),
            title = AppHelpers.e0(R.string.messenger_hide_read, cellFactory.stringProvider),
            pinned = false,
          )
          // Appended after the server items, so the cell is always last in the list.
          chatListBlocks += ChatBlock(
            items = listOf(
              BlockItem(
                block = value,
                mapperId = cellFactory.blockStore.getMapperId(BlockType.Internal.CELL),
                status = MessageStatus.ChatList,
              ),
            ),
            itemInfo = ItemInfo(
              id = id,
            ),
          )
        }
      }
    }
    val noUiBlocks = mappedItems[MessageStatus.NoUi].orEmpty()
    val hasItemsAfter = responseDTO.hasItemsAfter
    // A null map acts as empty; entries whose value fails to map are omitted rather than kept as
    // null.
    val absoluteItems = (
      responseDTO.absoluteItems ?: emptyMap()
    )
      .mapNotNull { (key, value) -> blocksItemMapper.mapItem(value)?.let { key to it } }
      .toMap()
    val lastUnreadChatId = responseDTO.lastUnreadChatId
    // Stays null without first-page info; chatGroups is null when the DTO has none, and header may
    // be null if mapping fails.
    val chatListFirstPageInfo = firstPageInfo?.run {
      GetChatsResponse.ChatListFirstPageInfo(
        chatGroups = chatGroups?.run {
          blocksItemMapper.createBlock(
            BlockType.Internal.CHAT_GROUP_LIST,
            ChatGroupListDTO(
              items = items,
              defaultItemId = defaultItemId,
            ),
            ViewTextHelpers.d0(),
          )
        },
        header = blocksItemMapper.mapItem(header),
      )
    }

    return GetChatsResponse(
      noUiBlocks = noUiBlocks,
      items = chatListBlocks,
      hasItemsAfter = hasItemsAfter,
      absoluteItems = absoluteItems,
      lastUnreadChatId = lastUnreadChatId,
      chatListFirstPageInfo = chatListFirstPageInfo,
    )
  }
}
