/*
 * Lists the review statuses a filter can show, each paired with the UiText used for its label.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.model

import ru.renlero.seller_app.R
import app.core.time.UiText

enum class ReviewStatusVO(
    val nameRes: UiText,
) {

    NOT_VIEWED(
        UiText.ResourceText(R.string.review_filter_dialog_item_new),
    ),
    VIEWED(
        UiText.ResourceText(R.string.review_filter_dialog_item_seen),
    ),
    PROCESSED(
        UiText.ResourceText(R.string.review_filter_dialog_item_done),
    ),
    /**
     * ALL has no label text of its own and is not part of filterStatuses.
     */
    ALL(
        UiText.EMPTY,
    ),
    ;

    companion object {

        /**
         * Holds the three statuses that carry a label, in this fixed order.
         */
        val filterStatuses = listOf(
            NOT_VIEWED,
            VIEWED,
            PROCESSED,
        )
    }
}
