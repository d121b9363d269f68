/*
 * Defines a composable lambda that renders a single ReturnDetailImagesRowWidget inside a Column
 * aligned to the top and start.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Sample content showing ReturnDetailImagesRowWidget inside a column.
 */
internal val detailImagesRowLambda: @Composable () -> Unit = {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // sampleProductDetail() is called each time this content composes, and the second argument
        // is a lambda that does nothing.
        ReturnDetailImagesRowWidget(sampleProductDetail(), {})
    }
}
