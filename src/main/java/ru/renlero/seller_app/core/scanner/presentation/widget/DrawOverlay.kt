package ru.renlero.seller_app.core.scanner.presentation.widget

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Dims the camera preview over the whole [boxScope]; with [holeVisible] the centre square the
 * viewfinder frame marks (212dp) stays clear.
 */
@Composable
fun DrawOverlay(boxScope: BoxScope, holeVisible: Boolean) = with(boxScope) {
    Canvas(
        modifier = Modifier
            .matchParentSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
    ) {
        drawRect(Color.Black.copy(alpha = 0.5f))
        if (holeVisible) {
            val side = 212.dp.toPx()
            drawRect(
                color = Color.Transparent,
                topLeft = Offset((size.width - side) / 2, (size.height - side) / 2),
                size = Size(side, side),
                blendMode = BlendMode.Clear,
            )
        }
    }
}
