/*
 * Describes one swipe action: its background colour, width, composable content drawn in a row, and
 * click callback.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

data class SwipeAction(
    val backgroundColor: Color,
    val actionWidth: Dp,
    val actionWidget: @Composable (RowScope.() -> Unit),
    val onAction: () -> Unit,
)
