/*
 * Preview of SortView in the app theme with the by-date option, so the accent-coloured title on
 * the right is drawn and taps do nothing.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
internal fun SortViewPreview() {
    OzonTheme {
        SortView(ReviewsSortTypeVO.ReviewsSortTypeByDate, onAction = {})
    }
}
