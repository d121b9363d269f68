/*
 * Grid item content lambda that draws nothing, so the slot stays empty.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal val LineItemContent: @Composable LazyGridItemScope.() -> Unit = { }
