/*
 * Holds one composable lambda that draws ReviewItemWidget with the item from CommonHelpers.o(), an
 * empty currency symbol and a no-op product-card callback.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation.widgets.reviews

import androidx.compose.runtime.Composable
import kotlinx.coroutines.sync.CommonHelpers

internal val itemWidgetLambda: @Composable () -> Unit =
    {
        ReviewItemWidget(
            item = CommonHelpers.o(),
            currencySymbol = "",
            openProductCard = {},
        )
    }
