/*
 * Review status values that Moshi's built-in enum adapter maps by their @Json names, since no
 * adapter is generated for this enum.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
enum class ReviewStatusDTO : Serializable {
    @Json(name = "NOT_VIEWED")
    NOT_VIEWED,

    @Json(name = "VIEWED")
    VIEWED,

    @Json(name = "PROCESSED")
    PROCESSED,

    @Json(name = "ALL")
    ALL
}
