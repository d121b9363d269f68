package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Brush

// Draws nothing for the given brush
val `loadingPlaceholderLambda` = @Composable { _: Brush ->
}
val `loadingWidgetLambda` = @Composable { brush: Brush ->
    AnswersHeaderSkeleton(brush)
}
/**
 * AnswersShimmer gets a count of 5 and a brush-taking lambda that draws the answers header
 * skeleton.
 */
val `loadingWidgetPreviewLambda` = @Composable {
    AnswersShimmer(5, loadingWidgetLambda)
}
