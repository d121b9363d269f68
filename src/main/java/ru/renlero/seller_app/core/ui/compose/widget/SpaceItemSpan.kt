/*
 * Span lambda that takes all cells left in the current grid line, as LineItemSpan does.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal val SpaceItemSpan: LazyGridItemSpanScope.() -> GridItemSpan = { GridItemSpan(maxCurrentLineSpan) }
