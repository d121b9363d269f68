package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The answers section while its first page loads: the answers header skeleton over five answer
 * skeletons, as the content's item-loading lambda draws it.
 */
@Composable
internal fun LoadingItem(modifier: Modifier = Modifier) {
    Box(modifier = modifier) {
        AnswersShimmer(5) { brush -> AnswersHeaderSkeleton(brush) }
    }
}
