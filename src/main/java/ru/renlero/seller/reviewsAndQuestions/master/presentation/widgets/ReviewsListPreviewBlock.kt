/*
 * Renders the same call as ReviewsListEmptyPreview: ReviewsList with default ReviewsListParams in
 * the app theme, with actions ignored.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsListParams
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun ReviewsListPreview() {
    OzonTheme {
        ReviewsList(ReviewsListParams(), {})
    }
}
