/*
 * Carries an optional map of tracking info keyed by string.
 */
package chat.responses

import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo

data class ChatEnterResponseVO(
    val trackingInfo: Map<String, MessengerTrackingInfo>?
)
