/*
 * Create-blank response: the new issue's id, read from issue_id.
 */
package ru.renlero.seller.messenger.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class IssueChatResponse(
    @Json(name = "issue_id") val issueId: String,
)
