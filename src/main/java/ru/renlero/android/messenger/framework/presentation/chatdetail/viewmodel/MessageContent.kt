/*
 * Content of a chat message in one of three cases: plain text, an image described by ImageDTO, or
 * a file described by FileDTO.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import ru.renlero.android.messenger.blocks.messagefile.FileDTO
import ru.renlero.android.messenger.blocks.messageimage.ImageDTO

sealed class MessageContent {
    data class TextMessage(val messageText: String) : MessageContent()
    data class ImageMessage(val imageDTO: ImageDTO) : MessageContent()
    data class FileMessage(val fileDTO: FileDTO) : MessageContent()
}
