package ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel

import app.chat2.ChatBlock
import ru.renlero.android.messenger.framework.domain.usecases.MapBlockUpdateUseCase

class ChatListEventDelegateImpl (
    val mapBlockUpdateUseCase: MapBlockUpdateUseCase,
) : BaseReducerViewModel() {


    /**
     * Expects the list ordered by descending sortKey; an empty list always receives the block.
     */
    fun insertBlockSorted(collection: MutableList<ChatBlock>, block: ChatBlock) {
        with(collection) {
            if (isEmpty()) {
                add(block)
                return
            }

            // строгое сравнение: блок вставляется перед первым чатом с меньшим значением, то есть
            // после всех чатов с тем же значением; если такого чата нет, блок не добавляется
            val insertIndex = indexOfFirst { it.info.sortKey() < block.info.sortKey() }
            // With sortKey values 5, 3, 1 and a new block of 3, indexOfFirst returns 2, giving 5,
            // 3, 3, 1.
            if (insertIndex != -1) add(insertIndex, block)
        }
    }
}
