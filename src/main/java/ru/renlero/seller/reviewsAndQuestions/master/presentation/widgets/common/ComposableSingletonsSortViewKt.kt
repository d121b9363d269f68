package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.common

import androidx.compose.runtime.Composable
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

internal object ComposableSingletonsSortViewKt {

    /**
     * Sort view with NEW selected; onAction is empty, so choosing a sort does nothing.
     */
    val `lambda-1`: @Composable () -> Unit = {
        SortView(
            sortType = ReviewsSortTypeVO.NEW,
            onAction = {},
        )
    }
}
