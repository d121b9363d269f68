/*
 * Composable lazy-list item whose only content is a single DividerListItem.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ui.DividerListItem

internal val ReturnListFooterLambda: @Composable LazyItemScope.() -> Unit = {
    DividerListItem()
}
