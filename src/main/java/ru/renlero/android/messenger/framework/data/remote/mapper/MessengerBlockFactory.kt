package ru.renlero.android.messenger.framework.data.remote.mapper

import app.chat2.Block
import chat.BlockItem
import app.chat2.ChatBlock
import app.chat2.ItemInfo
import javax.inject.Inject
import ru.renlero.android.messenger.blocks.emptystate.EmptyScreenStateBlockFactory
import ru.renlero.android.messenger.framework.data.DataHolder
import ru.renlero.android.messenger.framework.domain.BlockType

/**
 * Фабрика messenger-specific блоков
 */
class MessengerBlockFactory @Inject constructor(
  private val blockStore: DataHolder,
  private val emptyScreenStateBlockFactory: EmptyScreenStateBlockFactory,
) {

  /**
   * Оборачивает блок в [ChatBlock].
   * По ключу ```messenger.<name>``` находит view mapper для такого блока.
   * @throws IllegalStateException если не удалось найти view mapper для блока с указанным типом [messengerType].
   */
  fun createMessengerBlock(
    messengerType: BlockType.Messenger,
    block: Block,
    itemInfo: ItemInfo,
  ): ChatBlock {
    // The key is built from the enum constant name, for example "messenger.X" for constant X.
    // Renaming a BlockType.Messenger constant therefore changes which view mapper is found.
    val mapper = blockStore.getViewMapper("messenger.${messengerType.name}")
      ?: error("View mapper is absent for $messengerType")

    // Wraps the block as a single item whose mapper id and status both come from the found view
    // mapper, not from the caller.
    return ChatBlock(
      items = listOf(
        BlockItem(
          block = block,
          mapperId = blockStore.getMapperIdByMapper(mapper),
          status = mapper.status,
        ),
      ),
      itemInfo = itemInfo,
    )
  }
}
