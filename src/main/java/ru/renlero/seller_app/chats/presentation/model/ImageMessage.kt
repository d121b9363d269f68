/*
 * Chat message for an image, referenced by a remote URL, a local Uri or a content URI string, each
 * nullable.
 */
package ru.renlero.seller_app.chats.presentation.model

import android.net.Uri
import java.time.LocalDateTime

data class ImageMessage(
    override val id: String,
    override val text: String,
    override val user: ChatUser?,
    override val date: LocalDateTime,
    override val source: MessageSource,
    override val isLoading: Boolean,
    val imageUrl: String?,
    val uri: Uri?,
    val imageContentUri: String? = null,
    var isLoadFailed: Boolean = false,
) : ChatMessage(id, text, user, date, source, isLoading)
