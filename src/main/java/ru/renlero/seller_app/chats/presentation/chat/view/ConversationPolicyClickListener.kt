/*
 * On click, looks up the client conversation policy URL through the holder's localizationUseCase
 * and passes it to openHttpUrl on the context taken from the binding.
 */
package ru.renlero.seller_app.chats.presentation.chat.view

import android.view.View

import binding.ChatInfoMessageBinding

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller_app.core.ui.utils.openHttpUrl

class ConversationPolicyClickListener(
    private val context: ChatInfoMessageBinding,
    private val holder: ChatInfoMessageViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        AppUtils.contextOf(context).openHttpUrl(holder.localizationUseCase(AppUrls.CLIENT_CONVERSATION_POLICY_URL))
    }

}
