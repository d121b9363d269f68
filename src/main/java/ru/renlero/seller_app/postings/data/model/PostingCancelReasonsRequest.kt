/*
 * Holds the body sent to ask for cancel reasons; Moshi maps each property to the snake_case key in
 * its Json annotation.
 */
package ru.renlero.seller_app.postings.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingCancelReasonsRequest(
    @Json(name = "tpl_integration_type")
    val tplIntegrationType: String,
    @Json(name = "status_id")
    val statusId: Int,
    @Json(name = "language")
    val language: String,
)
