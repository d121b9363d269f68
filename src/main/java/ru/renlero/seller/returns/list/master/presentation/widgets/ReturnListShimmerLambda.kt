/*
 * Composable lazy-list item whose only content is the ReturnItemListShimmer placeholder.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal val ReturnListShimmerLambda: @Composable LazyItemScope.() -> Unit = {
    ReturnItemListShimmer()
}
