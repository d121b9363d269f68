/*
 * Defines a lazy-list item lambda that places a spacer of size 8 between items.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.ItemSpacer

internal val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
    ItemSpacer(8)
}
