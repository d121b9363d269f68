/*
 * Defines a lazy-list item lambda adding a size 16 spacer, twice the small ones.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.ItemSpacer

internal val largeSpacerItem: @Composable LazyItemScope.() -> Unit = {
    ItemSpacer(16)
}
