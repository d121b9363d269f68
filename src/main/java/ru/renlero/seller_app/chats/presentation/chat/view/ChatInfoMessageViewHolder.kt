/*
 * Binds informational chat messages to a single TextView row and picks the text by the message's
 * info type. The simple type renders a conversation-policy HTML string, adds
 * RemoveLinksUnderlineSpan over each URL span's range, and attaches a click listener. The other
 * types set plain text. The click listener is cleared on every bind, so a recycled row does not
 * keep the previous message's behaviour.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.text.SpannableString
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.App
import chatbindings.ChatInfoMessageBinding
import com.google.android.gms.internal.mlkit_vision_barcode.lb
import com.stfalcon.chatkit.messages.MessageHolders
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.model.InfoMessage
import ru.renlero.seller_app.core.ui.utils.RemoveLinksUnderlineSpan

class ChatInfoMessageViewHolder(itemView: View, payload: Any?) : MessageHolders.a<InfoMessage>(itemView, payload) {

    /**
     * Resolved once per holder from the application component when the holder is created.
     */
    val localizationUseCase: ResolveLocalizedUrlUseCase = App.appComponent.resolveLocalizedUrlUseCase()

    private val binding: ChatInfoMessageBinding by lazy {
        val view = itemView
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The item view is itself the TextView, so the binding's root and its message text are the
        // same object; an item view of any other type fails this cast.
        val messageText = view as TextView
        ChatInfoMessageBinding(messageText, messageText)
    }

    override fun onBind(message: InfoMessage) {
        with(binding) {
            val info = message.infoType
            messageText.setOnClickListener(null)
            when (info) {
                is InfoMessage.InfoType.InfoTypeSimple -> {
                    messageText.text = HtmlCompat.fromHtml(
                        lb.n0(this).getString(R.string.chat_message_info_client_conversation_policy),
                        HtmlCompat.FROM_HTML_MODE_COMPACT,
                    )

                    // Copies the parsed HTML into a SpannableString so new spans can be added; the
                    // original URL spans stay, so the link targets are kept.
                    val spanned = SpannableString(messageText.text)
                    val urlSpans = spanned.getSpans(0, spanned.length, URLSpan::class.java)
                    for (urlSpan in urlSpans) {
                        val url = urlSpan.url
                        spanned.setSpan(
                            RemoveLinksUnderlineSpan(url),
                            spanned.getSpanStart(urlSpan),
                            spanned.getSpanEnd(urlSpan),
                            0,
                        )
                    }
                    messageText.text = spanned

                    messageText.setOnClickListener(ConversationPolicyClickListener(this, this@ChatInfoMessageViewHolder))
                }
                is InfoMessage.InfoType.InfoTypeNone -> {
                    messageText.text = lb.n0(this).getString(R.string.chat_message_info_response_time)
                }
                is InfoMessage.InfoType.NewIssueTopic -> {
                    messageText.text = info.topicTitle
                }
                else -> Unit
            }
        }
    }
}
