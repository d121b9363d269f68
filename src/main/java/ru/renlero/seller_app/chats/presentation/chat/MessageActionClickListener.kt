/*
 * Handles a click on a chat message, acting only on image messages whose load did not fail; every
 * other message type is ignored. For such an image it opens the image detail screen. The screen
 * gets the image location, the message text as document id, the current strategy's toolbar title
 * and the message date formatted by ChatDateFormatter. Navigation goes through the view model's
 * screenRouter.
 */
package ru.renlero.seller_app.chats.presentation.chat

import app.chat.dateformat.ChatDateFormatter
import app.navigation.routes.ChatImageDetailScreen
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import com.stfalcon.chatkit.messages.MessagesListAdapter
import databinding.FragmentChatBinding
import java.time.ZoneId
import java.util.Date
import ru.renlero.seller_app.chats.presentation.model.ChatMessage
import ru.renlero.seller_app.chats.presentation.model.ImageMessage

class MessageActionClickListener(
    val fragment: ChatFragment,
    val binding: FragmentChatBinding
) : MessagesListAdapter.b_2<ChatMessage> {
    override fun a(message: ChatMessage) {
        val viewModel = fragment.viewModel
        val context = AppUtils.contextOf(binding)
        when (message) {
            is ImageMessage -> {
                if (!message.loadFailed) {
                    val chatDateFormatter = ChatDateFormatter(context)
                    // The message date is placed in the system default zone to get an Instant,
                    // which becomes the java.util.Date that ChatDateFormatter.format takes.
                    val utcLong = Date.from(
                        message.date.atZone(ZoneId.systemDefault()).toInstant()
                    )
                    val formattedDate = chatDateFormatter.format(utcLong)
                    // If the title state has no text, the detail screen gets an empty title
                    // instead of failing.
                    val toolbarTittle = viewModel.currentStrategy.titleState.text?.resolve(context).orEmpty()

                    // imageUrl is tried first, and imageContentUri is the fallback when imageUrl
                    // is null; with neither set, no screen opens.
                    message.imageUrl?.let {
                        viewModel.screenRouter.navigateTo(
                            ChatImageDetailScreen.instance.buildRoute(
                                imageUrl = it,
                                documentId = message.text,
                                title = toolbarTittle,
                                date = formattedDate
                            )
                        )
                    } ?: message.imageContentUri?.let {
                        viewModel.screenRouter.navigateTo(
                            ChatImageDetailScreen.instance.buildRoute(
                                imageUrl = it,
                                documentId = message.text,
                                title = toolbarTittle,
                                date = formattedDate
                            )
                        )
                    }
                }
            }
        }
    }
}
