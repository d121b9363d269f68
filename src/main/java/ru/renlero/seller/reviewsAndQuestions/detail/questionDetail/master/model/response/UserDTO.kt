/*
 * Holds a user's avatar URI, owner flag and name; the @Json names map the snake_case JSON keys
 * onto these properties.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDTO(

        @Json(name = "avatar_uri")
        val avatarUri: String,

        @Json(name = "is_owner")
        val isOwner: Boolean,

        @Json(name = "name")
        val name: String

)
