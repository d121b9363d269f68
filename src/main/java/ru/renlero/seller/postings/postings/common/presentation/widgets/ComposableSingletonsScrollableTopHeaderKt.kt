/*
 * Holds the sample-header content as a stored composable lambda, which the header preview object
 * calls inside the app theme.
 */
package ru.renlero.seller.postings.postings.common.presentation.widgets

import androidx.compose.runtime.Composable

object ComposableSingletonsScrollableTopHeaderKt {
    val scrollableTopHeaderLambda: @Composable () -> Unit = {
        ScrollableTopHeaderLambdaContent()
    }
}
