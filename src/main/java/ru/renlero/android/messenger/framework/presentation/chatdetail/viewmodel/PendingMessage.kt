/*
 * Input waiting to be sent: text, an image chosen through the image picker library, or a file
 * referenced by Uri.
 */
package ru.renlero.android.messenger.framework.presentation.chatdetail.viewmodel

import android.net.Uri
import com.esafirm.imagepicker.model.Image

/**
 * Сообщение пользователя, ожидающее отправки.
 */
sealed class PendingMessage {
    data class TextMessage(val messageText: String) : PendingMessage()
    data class ImageMessage(val image: Image) : PendingMessage()
    data class FileMessage(val uri: Uri) : PendingMessage()
}
