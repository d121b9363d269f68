package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.b_2

internal val reviewsListLambda: @Composable () -> Unit =
    {
        ReviewsList(
            reviewsVO = b_2.p(),
            openProductCard = {},
        )
    }

/**
 * copy keeps every other field of b_2.p(), so only isEmpty differs from the unfiltered list.
 */
internal val reviewsListFilteredLambda: @Composable () -> Unit =
    {
        ReviewsList(
            reviewsVO = b_2.p().copy(isEmpty = true),
            openProductCard = {},
        )
    }
