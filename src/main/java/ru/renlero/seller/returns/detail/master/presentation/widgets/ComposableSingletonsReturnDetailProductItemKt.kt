/*
 * Defines a composable lambda that renders one ReturnDetailProductItem inside a Column aligned to
 * the top and start.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Sample content showing ReturnDetailProductItem inside a column.
 */
internal val productItemLambda: @Composable () -> Unit = {
    Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // This passes fresh data from sampleProductDetail() on each composition, along with a
        // callback that does nothing.
        ReturnDetailProductItem(sampleProductDetail(), {})
    }
}
