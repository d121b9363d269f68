/*
 * Holds preview lambdas for PromoLoadingItem whose receiver and parameters match what Shimmer
 * accepts as content.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

/**
 * Both the modifier and the brush passed in are ignored; PromoLoadingItem is called with its
 * defaults.
 */
internal val `PromoLoadingItem default`: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    PromoLoadingItem()}

/**
 * Also ignores both arguments and calls PromoLoadingItem with its defaults.
 */
internal val `PromoLoadingItem custom size and corner`: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    PromoLoadingItem()}

/**
 * Shimmer supplies the ColumnScope receiver, the modifier and the brush when it invokes this
 * content lambda.
 */
internal val `PromoLoadingDemoScreen preview`: @Composable () -> Unit = {
    Shimmer(content = `PromoLoadingItem custom size and corner`)
}
