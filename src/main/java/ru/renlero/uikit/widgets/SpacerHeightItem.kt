/*
 * Holds a height and, when invoked with a lazy item scope, hands it to that scope's
 * lazyItemSpacerHeight.
 */
package ru.renlero.uikit.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

private class SpacerHeightItem(private val height: Dp) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        scope.lazyItemSpacerHeight(height)
    }
}
