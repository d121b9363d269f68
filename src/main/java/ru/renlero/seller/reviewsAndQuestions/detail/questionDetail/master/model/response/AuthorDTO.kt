/*
 * Holds an author as two optional UserDTO slots, partner and user, each null when missing from
 * JSON.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthorDTO(
    @Json(name = "partner") val partner: UserDTO? = null,
    @Json(name = "user") val user: UserDTO? = null,
)
