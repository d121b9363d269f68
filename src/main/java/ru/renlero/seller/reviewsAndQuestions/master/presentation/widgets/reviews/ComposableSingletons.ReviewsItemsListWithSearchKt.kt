package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.b_2

/**
 * Renders the same b_2.p() data through the search variant.
 */
internal val itemsListWithSearchLambda: @Composable () -> Unit =
    {
        ReviewsItemsListWithSearch(
            reviewsVO = b_2.p(),
            openProductCard = {},
        )
    }
