/*
 * Supplies spacer rows for lazy promo lists. Both lambdas are LazyItemScope extensions, so they
 * can only be invoked as lazy-list item content, and each draws an 8 dp vertical divider.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.common.presentation.compose.widgets.VerticalLayoutDivider

internal object PromosTabComposables {

    val tabDividerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalLayoutDivider(
            modifier = Modifier.height(8.dp)
        )
    }

    /**
     * This divider is the same as tabDividerLambda, so changing the height of one does not change
     * the other.
     */
    val itemDividerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalLayoutDivider(
            modifier = Modifier.height(8.dp)
        )
    }
}
