package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Ответ сервера при изменении статуса отзыва.
 */
@JsonClass(generateAdapter = true)
data class ReviewChangeStatusResponse(
    @Json(name = "result")
    val result: List<ReviewChangeStatus>,
) {
    /**
     * Изменение статуса отзыва.
     */
    @JsonClass(generateAdapter = true)
    data class ReviewChangeStatus(
        @Json(name = "review_id")
        val reviewId: Long,
        /**
         * Успешно ли изменён статус отзыва.
         */
        @Json(name = "success")
        val success: Boolean,
    )
}
