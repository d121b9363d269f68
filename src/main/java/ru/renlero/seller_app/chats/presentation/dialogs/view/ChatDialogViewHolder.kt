/*
 * Binds one ChatDialog to a list row. The binding is built lazily on the first call to y by
 * looking up each required child view, and is then reused each time the holder is bound again. y
 * fills the avatar, badge, unread count, name, date and last message. It then applies the search
 * highlight when one is present and installs fresh click and long-click listeners.
 */
package ru.renlero.seller_app.chats.presentation.dialogs.view

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import databinding.ChatDialogItemBinding
import io.sentry.ViewTextHelpers
import messenger.view.ClickHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.chats.presentation.dialogs.util.DialogsDateFormatter
import ru.renlero.seller_app.chats.presentation.model.ChatDialog
import ru.renlero.seller_app.core.ui.utils.TextUtilKt

class ChatDialogViewHolder(itemView: View) : wb.b_2.a_2<ChatDialog>(itemView) {
    /**
     * The lookups are nested so the first missing view stops the chain, and id always holds the id
     * of the lookup that failed. The avatar container and divider are only checked for presence
     * and are not passed to ChatDialogItemBinding.
     */
    private val binding by lazy<ChatDialogItemBinding> {
        val view = itemView
        // Tracks the view being looked up so a missing one can be reported by name.
        var id = R.id.badge
        val badge = z7.UiHelpers.findChildViewById(view, R.id.badge) as TextView?
        if (badge != null) {
            id = R.id.chat_dialog_avatar_container
            if ((z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_avatar_container) as RelativeLayout?) != null) {
                id = R.id.chat_dialog_avatar_image
                val avatarImage = z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_avatar_image) as ImageView?
                if (avatarImage != null) {
                    id = R.id.chat_dialog_date_text
                    val dateText = z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_date_text) as TextView?
                    if (dateText != null) {
                        id = R.id.chat_dialog_divider_view
                        if ((z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_divider_view) as View?) != null) {
                            id = R.id.chat_dialog_last_message_text
                            val lastMessageText =
                                z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_last_message_text) as TextView?
                            if (lastMessageText != null) {
                                id = R.id.chat_dialog_name_text
                                val nameText = z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_name_text) as TextView?
                                if (nameText != null) {
                                    id = R.id.chat_dialog_unread_count_text
                                    val unreadCountText =
                                        z7.UiHelpers.findChildViewById(view, R.id.chat_dialog_unread_count_text) as TextView?
                                    if (unreadCountText != null) {
                                        // Reached only when all eight lookups succeed. The root
                                        // itself is cast to ConstraintLayout, so any other root
                                        // type throws ClassCastException.
                                        return@lazy ChatDialogItemBinding(
                                            view as ConstraintLayout,
                                            badge,
                                            avatarImage,
                                            dateText,
                                            lastMessageText,
                                            nameText,
                                            unreadCountText
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any failed lookup falls through to here. For example, if the date text is absent, id is
        // still chat_dialog_date_text, and that resource name appears in the exception message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Touching binding here triggers the lazy lookup on the first bind, so a layout missing a view
     * fails at this point.
     */
    override fun y(dialog: ChatDialog) {
        val b = binding
        b.chatDialogAvatarImage.setImageResource(dialog.type.avatarRes)
        val icon = dialog.type.badgeTextRes
        val autoAssignBadge = b.badge
        autoAssignBadge.setText(icon)
        // The badge tint comes from the colour resource of the dialog's type, alongside its text
        // resource.
        autoAssignBadge.setBackgroundTintList(AppUtils.colorStateList(b, dialog.type.badgeColorRes))
        val unreadCount = dialog.unreadCount
        val chatDialogUnreadText = b.chatDialogUnreadCountText
        // Counts 1 to 9 are shown as digits, e.g. 7 shows "7".
        if (unreadCount in 1..9) {
            ViewTextHelpers.show(chatDialogUnreadText)
            chatDialogUnreadText.setText(unreadCount.toString())
        } else if (unreadCount >= 10) {
            ViewTextHelpers.show(chatDialogUnreadText)
            chatDialogUnreadText.setText(chatDialogUnreadText.context.getText(R.string.dialog_unread_too_much))
        } else {
            ViewTextHelpers.hide(chatDialogUnreadText)
        }
        // A null name falls back to the default name resource of the dialog's type.
        val chatName = dialog.name ?: AppUtils.contextOf(b).getString(dialog.type.defaultNameRes)
        b.chatDialogNameText.setText(chatName)
        // The date of the last message is formatted through DialogsDateFormatter before display.
        b.chatDialogDateText.setText((O as DialogsDateFormatter).format(dialog.lastMessage.date))
        b.chatDialogLastMessageText.setText(dialog.lastMessage.getText())
        val highlight = dialog.highlight
        // This runs after both texts are set. A null or empty highlight leaves the name and last
        // message as plain text.
        if (!highlight.isNullOrEmpty()) {
            TextUtilKt.highlightText(b.chatDialogNameText, highlight)
            TextUtilKt.highlightText(b.chatDialogLastMessageText, highlight)
        }
        // Both listeners are replaced on every bind, so a recycled row reports the dialog it now
        // shows.
        b.root.setOnClickListener(ClickHandler(this, 4, dialog))
        b.root.setOnLongClickListener(DialogLongClickListener(this, dialog))
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
