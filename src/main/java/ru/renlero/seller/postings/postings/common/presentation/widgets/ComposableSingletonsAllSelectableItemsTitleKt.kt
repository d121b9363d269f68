/*
 * Holds the sample-title content as a stored composable lambda, which the preview content object
 * calls inside the app theme.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsAllSelectableItemsTitleKt {
    val allSelectableItemsTitleLambda: @Composable () -> Unit = {
        AllSelectableItemsTitleLambdaContent()
    }
}
