/*
 * Builds a ReviewsAndQuestionsFooter whose media slot is a lambda emitting three
 * StatisticsCounterItem entries, each pairing a drawable resource with a fixed count.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.foundation.layout.b0
import androidx.compose.runtime.Composable

import ru.renlero.seller_app.R

/**
 * Has b0 as its receiver, so it can only be invoked where the footer supplies a b0 scope.
 */
private val footerIcons: @Composable b0.() -> Unit = {
    StatisticsCounterItem(iconId = R.drawable.ic_m_gallery, count = 1)
    StatisticsCounterItem(iconId = R.drawable.ic_m_video_review, count = 22)
    StatisticsCounterItem(iconId = R.drawable.ic_m_review, count = 33)
}

private val footerDate: @Composable () -> Unit = {
    ReviewsAndQuestionsFooter(
        date = "1 января 2915",
        mediaCount = footerIcons
    )
}
