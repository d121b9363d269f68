package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.b_2

/**
 * Renders the list built by b_2.p() with a no-op click handler.
 */
internal val itemsListLambda: @Composable () -> Unit =
    {
        ReviewsItemsList(
            reviewsVO = b_2.p(),
            openProductCard = {},
        )
    }
