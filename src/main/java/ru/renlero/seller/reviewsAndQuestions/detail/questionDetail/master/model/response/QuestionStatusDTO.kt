/*
 * Question statuses, matched to identical JSON strings by Moshi's built-in enum adapter, which
 * throws on any other string; Serializable permits Java serialization.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = false)
enum class QuestionStatusDTO: Serializable {
    @Json(name = "UNKNOWN")
    UNKNOWN,
    @Json(name = "ALL")
    ALL,
    @Json(name = "NEW")
    NEW,
    @Json(name = "SEEN")
    SEEN,
    @Json(name = "ANSWERED")
    ANSWERED
}
