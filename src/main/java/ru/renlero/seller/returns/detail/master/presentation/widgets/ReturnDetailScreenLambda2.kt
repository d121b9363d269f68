/*
 * Defines a second lazy-list item lambda, using the same size 8 spacer as the first.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.ItemSpacer

internal val secondSmallSpacerItem: @Composable LazyItemScope.() -> Unit = {
    ItemSpacer(8)
}
