/*
 * Composes SoldaRenWidget with a click handler that does nothing when tapped.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val soldaRenLambda: @Composable () -> Unit = {
    SoldaRenWidget(
        onClick = {}
    )
}
