/*
 * Collects messages that failed to send, storing each one with its MessageBlock marked as failed
 * and not sending.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatBlock
import app.chat2.MessageBlock

class FailedMessagesHandler {

    val failedMessages = arrayListOf<FailedMessage>()
    /**
     * Refers to the same list object as failedMessages, not a copy, so anything added to one shows
     * in both.
     */
    val failedMessagesList = failedMessages
    var isRetrying = false

    var lastMessage: ChatBlock? = null

    fun insert(failedMessage: FailedMessage) {
        var messageForInsert = failedMessage.itemVO
        // Сообщение помечается как неотправленное
        val messageBlock = messageForInsert.item as? MessageBlock
        // Blocks that are not messages are stored unchanged; the copy leaves the caller's block as
        // it was.
        if (messageBlock != null) {
            messageForInsert = messageForInsert.copy(
                item = messageBlock.copy(isFailed = true, isSending = false)
            )
        }

        failedMessages.add(
            FailedMessage(
                itemVO = messageForInsert,
                sendMessageModel = failedMessage.sendMessageModel,
                retryToken = failedMessage.retryToken
            )
        )
    }

}
