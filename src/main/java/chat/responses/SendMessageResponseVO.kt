/*
 * Carries the sent message block, its response status, optional tracking info and an optional
 * retry token.
 */
package chat.responses

import app.chat2.ChatBlock
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.presentation.models.responses.ResponseStatus

data class SendMessageResponseVO(
    val message: ChatBlock,
    val status: ResponseStatus,
    val trackingInfo: Map<String, MessengerTrackingInfo>?,
    val retryToken: String?,
)
