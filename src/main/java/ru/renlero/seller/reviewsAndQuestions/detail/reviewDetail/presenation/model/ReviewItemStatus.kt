/*
 * Maps each review status to a badge title string resource and a badge color resource, and is
 * Serializable so a value can be written with Java serialization.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model

import java.io.Serializable
import ru.renlero.seller_app.R

enum class ReviewItemStatus(private val titleResId: Int, private val colorResId: Int): Serializable {
    NOT_VIEWED(R.string.reviews_new_badge , R.color.oz_accent_alert_light),
    VIEWED(R.string.reviews_views_badge , R.color.oz_bg_quaternary),
    PROCESSED(R.string.reviews_processed_badge, R.color.oz_accent_primary_light),
    /**
     * ALL has -1 in place of both resource ids, and -1 names no resource.
     */
    ALL(-1,-1);

    fun getTitleResId() = titleResId
    fun getColorResId() = colorResId
}
