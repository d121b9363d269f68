/*
 * Handles a click on a file message in the chat list by starting the view model's download of that
 * message.
 */
package ru.renlero.seller_app.chats.presentation.chat

import com.stfalcon.chatkit.messages.MessagesListAdapter
import platform.FileDownloadSupport
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class FileMessageClickListener(val fragment: ChatFragment) :
    MessagesListAdapter.b_2<ChatMessage> {

    override fun a(message: ChatMessage) {
        val viewModel = fragment.viewModel
        // When direct download is supported, downloadFile runs at once on the thread that
        // delivered the click, with no coroutine or extra error handler.
        if (FileDownloadSupport.isDirectDownloadSupported()) {
            viewModel.downloadFile(message)
        } else {
            // Otherwise the download runs in a coroutine whose errors are logged with the view model's tag
            launchIoCoroutineWithContext(
                viewModel,
                ChatCoroutineExceptionHandler(viewModel.tag)
            ) {
                viewModel.downloadFile(message)
            }
        }
    }
}
