/*
 * Composable lazy-list item content that only adds a horizontal spacer, passing the width value
 * 16f to lazyItemSpacerWidth.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.lazyItemSpacerWidth

internal val ReturnFilterSpacerLambda: @Composable LazyItemScope.() -> Unit = {
    lazyItemSpacerWidth(width = 16f)
}
