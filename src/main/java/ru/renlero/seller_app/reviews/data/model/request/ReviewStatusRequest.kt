/*
 * Carries one required list of InteractionStatusListItem under the JSON key
 * interaction_status_list.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewStatusRequest(

    @Json(name = "interaction_status_list")
    val interactionStatusList: List<InteractionStatusListItem>
)
