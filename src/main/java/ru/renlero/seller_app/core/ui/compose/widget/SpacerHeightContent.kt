/*
 * Grid item content holding a single Spacer of zero height, so the item adds no height of its own
 * to its row.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val SpacerHeightContent: @Composable LazyGridItemScope.() -> Unit = { Spacer(Modifier.height(0.dp)) }
