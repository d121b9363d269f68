/*
 * Defines a composable lambda that renders a single ReturnDetailProduct inside a Column aligned to
 * the top and start.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Sample content showing ReturnDetailProduct inside a column.
 */
internal val detailProductLambda: @Composable () -> Unit = {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This uses the same sampleProductDetail() data as the other sample lambdas, and its empty
        // callback ignores any interaction.
        ReturnDetailProduct(sampleProductDetail(), {})
    }
}
