/*
 * Moshi-serialized body holding InteractionStatusListItem entries under interaction_status_list,
 * sent to change review status through the reviews API.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.InteractionStatusListItem

@JsonClass(generateAdapter = true)
data class ReviewStatusRequest(
    @Json(name = "interaction_status_list")
    val interactionStatusList: List<InteractionStatusListItem>
)
