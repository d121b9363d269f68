/*
 * Builds a footer sample. lambda-1 emits three StatisticsCounterItem entries, with counts 1, 22
 * and 33, inside the g0_2 receiver scope. lambda-2 passes lambda-1 as the footer content, together
 * with a fixed date string.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.foundation.layout.g0_2
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R

internal object ComposableSingletonsReviewsAndQuestionsFooterKt {

    val `lambda-1`: @Composable g0_2.() -> Unit = {
        StatisticsCounterItem(R.drawable.ic_m_gallery, 1)
        StatisticsCounterItem(R.drawable.ic_m_video_review, 22)
        StatisticsCounterItem(R.drawable.ic_m_review, 33)
    }

    val `lambda-2`: @Composable () -> Unit = {
        ReviewsAndQuestionsFooter(
            date = "1 января 2915",
            content = `lambda-1`,
        )
    }
}
