/*
 * Span lambda that gives an item every cell still free in the current grid line.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal val LineItemSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxCurrentLineSpan) }
