package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.CommonHelpers

/**
 * Renders the list built by CommonHelpers.p() with a no-op click handler.
 */
internal val itemsListLambda: @Composable () -> Unit =
    {
        ReviewsItemsList(
            reviewsVO = CommonHelpers.p(),
            openProductCard = {},
        )
    }
