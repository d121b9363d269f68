/*
 * Lays out a ReviewsFiltersField beside an enabled, clickable Tag in a top-aligned Row, feeding
 * the field fixed inputs: NEW status, a three- and four-star filter, report counts and the
 * video-filter flag. A separate lambda emits a 16-unit spacer for lazy lists.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

import reviews.ReportDashboardState
import reviews.ReviewStarsFilter

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.uikit.widgets.LazyItemSpacer
import ru.renlero.uikit.widgets.Tag

/**
 * Needs a LazyItemScope receiver, so it can only be called from inside a lazy list item.
 */
private val reviewsFiltersFieldItem: @Composable LazyItemScope.() -> Unit = {
    LazyItemSpacer(16)
}

/**
 * Alignment.Top lines the field and the tag up at their top edges when the two differ in height.
 */
private val reviewsFiltersFieldRow = @Composable {
    Row(
        verticalAlignment = Alignment.Top
    ) {
        // arrayOf(...).asList() turns the two star values into the List that ReviewStarsFilter
        // takes; onAction ignores every action.
        ReviewsFiltersField(
            reviewStatus = ReviewStatusVO.NEW,
            reviewStarsFilter = ReviewStarsFilter(
                reviewStars = arrayOf(ReviewStarsVO.THREE, ReviewStarsVO.FOUR).asList()
            ),
            reportState = ReportDashboardState(
                waiting = 1,
                sent = 2,
                error = 3,
            ),
            hasOzonVideoFilter = true,
            onAction = {}
        )

        // Declared after the field, so the Row places it next in its horizontal order.
        Tag(
            text = "Очистить",
            isEnabled = true,
            isClickable = true
        )
    }
}
