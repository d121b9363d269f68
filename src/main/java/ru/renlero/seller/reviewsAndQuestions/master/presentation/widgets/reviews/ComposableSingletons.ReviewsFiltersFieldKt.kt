/*
 * Holds two composable lambdas: one adds a 16-unit spacer inside a lazy item, the other places a
 * filled-in ReviewsFiltersField beside a small outlined tag in one Row.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.domain.model.ReviewStarsData
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.uikit.widgets.Tag
import ru.renlero.uikit.widgets.lazyItemSpacerWidth

/**
 * The LazyItemScope receiver means this lambda can only run as the content of a lazy list item.
 */
internal val filterItemLambda: @Composable LazyItemScope.() -> Unit =
    {
        lazyItemSpacerWidth(
            spacerWidth = 16,
        )
    }

internal val filterRowLambda: @Composable () -> Unit =
    {
        Row {
            // filtersCount is passed as a fixed 3 here, not counted from the status and the two
            // star filters.
            ReviewsFiltersField(
                statusesVisible = ReviewStatusVO.NOT_VIEWED,
                starsData = ReviewStarsData(
                    starsFilters = listOf(
                        ReviewStarsVO.THREE,
                        ReviewStarsVO.FOUR,
                    ),
                ),
                filtersCount = 3,
                searchVisible = true,
                openReviewsFiltersScreen = {},
            )

            // This call passes no click handler to the tag.
            Tag(
                text = "Очистить",
                isSmall = true,
                isOutlined = true,
            )
        }
    }
