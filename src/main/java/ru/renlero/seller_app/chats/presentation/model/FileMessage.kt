/*
 * Chat message for an attached file. It carries the file name plus a remote URL, a local Uri and a
 * progress value, each of which may be null, alongside the base fields and loading flag.
 */
package ru.renlero.seller_app.chats.presentation.model

import android.net.Uri
import java.time.LocalDateTime

data class FileMessage(
    override val id: String,
    override val text: String,
    override val user: ChatUser?,
    override val date: LocalDateTime,
    override val source: MessageSource,
    override val isLoading: Boolean,
    val fileName: String,
    val fileUrl: String?,
    val uri: Uri?,
    val progress: Int?,
) : ChatMessage(id, text, user, date, source, isLoading)
