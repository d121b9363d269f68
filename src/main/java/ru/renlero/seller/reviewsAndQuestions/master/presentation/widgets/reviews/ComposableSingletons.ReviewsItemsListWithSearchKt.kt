package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.CommonHelpers

/**
 * Renders the same CommonHelpers.p() data through the search variant.
 */
internal val itemsListWithSearchLambda: @Composable () -> Unit =
    {
        ReviewsItemsListWithSearch(
            reviewsVO = CommonHelpers.p(),
            openProductCard = {},
        )
    }
