/*
 * Shows the closed-chat system message in a chat list row. The binding is resolved lazily from the
 * item view on first bind, and onBind sets the same localized closed-chat string for every
 * message, whatever the message holds.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import chatbindings.ChatCloseMessageBinding
import com.google.android.gms.internal.mlkit_vision_barcode.lb
import com.stfalcon.chatkit.messages.MessageHolders
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.model.SystemMessage
import views.ViewLookup

class ChatCloseMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.a<SystemMessage>(itemView, payload) {

    private val binding: ChatCloseMessageBinding by lazy {
        val view = itemView
        // Holds the id of the view being checked, so the exception names the first view that was
        // not found; it moves to the next id only after the previous lookup succeeds.
        var missingId = R.id.lock_image
        // The lock icon is required by the layout even though the binding does not keep it
        if ((ViewLookup.findChildViewById(view, R.id.lock_image) as ImageView?) != null) {
            missingId = R.id.message_text
            val messageText = ViewLookup.findChildViewById(view, R.id.message_text) as TextView?
            if (messageText != null) {
                return@lazy ChatCloseMessageBinding(view as LinearLayout, messageText)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBind(message: SystemMessage) {
        with(binding) {
            messageText.text = lb.n0(this).getString(R.string.chat_message_info_closed_chat)
        }
    }
}
