/*
 * Calls lazyItemSpacerWidth on the given lazy item scope with a fixed width of zero dp.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

private object SpacerWidthItem {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.lazyItemSpacerWidth(width = 0.dp)
    }
}
