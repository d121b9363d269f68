/*
 * Preview helper that adds a lazy-list item spacer of height 64 through lazyItemSpacerHeight.
 */
package ru.renlero.seller.evdaLia.brandsSelection.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import ru.renlero.uikit.widgets.lazyItemSpacerHeight

@Composable
private fun LazyItemScope.BrandsListItemLambda() = lazyItemSpacerHeight(64)
