/*
 * Holds the reply to chat initialization: an optional user id and an optional group of three
 * analytics tokens, each of which may be null.
 */
package ru.renlero.android.messenger.framework.data.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class InitializeChatResponseDTO(
    val userId: String?,
    val analytics: AnalyticsTokens?,
) {
    @JsonClass(generateAdapter = true)
    data class AnalyticsTokens(
        val pageToken: String?,
        val widgetToken: String?,
        val userToken: String?,
    )
}
