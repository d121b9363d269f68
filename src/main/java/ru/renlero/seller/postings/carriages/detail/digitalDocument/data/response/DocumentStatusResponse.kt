/*
 * Server reply to a document status check: the carriage id and its status, both required in JSON.
 */
package ru.renlero.seller.postings.carriages.detail.digitalDocument.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentStatusResponse(
    @Json(name = "carriage_id")
    val carriageId: String,

    @Json(name = "status")
    val status: DocumentStatusDTO
)
