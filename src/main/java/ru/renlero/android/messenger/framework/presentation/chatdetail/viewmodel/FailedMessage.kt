/*
 * Holds a block that failed to send, with its send model and optional retry token.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import app.chat2.ChatBlock
import sendmessage.SendMessageModel

data class FailedMessage(
    val itemVO: ChatBlock,
    val sendMessageModel: SendMessageModel,
    val retryToken: String?
)
