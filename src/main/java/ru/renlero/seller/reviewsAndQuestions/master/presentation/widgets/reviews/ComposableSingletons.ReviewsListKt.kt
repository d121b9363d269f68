package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.CommonHelpers

internal val reviewsListLambda: @Composable () -> Unit =
    {
        ReviewsList(
            reviewsVO = CommonHelpers.p(),
            openProductCard = {},
        )
    }

/**
 * copy keeps every other field of CommonHelpers.p(), so only isEmpty differs from the unfiltered list.
 */
internal val reviewsListFilteredLambda: @Composable () -> Unit =
    {
        ReviewsList(
            reviewsVO = CommonHelpers.p().copy(isEmpty = true),
            openProductCard = {},
        )
    }
