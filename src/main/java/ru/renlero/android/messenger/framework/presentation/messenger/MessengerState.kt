/*
 * Holds one-shot data for the messenger screen. Each nullable field is set by a client event and
 * reset to null by its consumed action.
 */
package ru.renlero.android.messenger.framework.presentation.messenger

import android.net.Uri

internal data class MessengerState(
    val bradeLinData: BradeLinData? = null,
    val chatDetailData: ChatDetailData? = null
) {
    data class BradeLinData(
        val message: CharSequence,
        val iconRes: Int?,
        val tintColor: String?
    )
    data class ChatDetailData(
        val deeplink: Uri,
        val chatId: String?,
        val firstUnreadMsgId: String?,
    )
}
