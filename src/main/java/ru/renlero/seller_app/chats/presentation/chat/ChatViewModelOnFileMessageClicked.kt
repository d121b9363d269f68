/*
 * Starts a file download only after the write-storage permission is granted, requested without a
 * rationale; a refusal does nothing.
 */
package ru.renlero.seller_app.chats.presentation.chat

import ru.renlero.seller_app.chats.presentation.model.ChatMessage

internal suspend fun ChatViewModel.onFileMessageClicked(message: ChatMessage) {
    if (permissionsRepository
            .requestPermission(
                permission = android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                rationale = false
            ).isGranted
    ) {
        downloadFile(message)
    }
}
