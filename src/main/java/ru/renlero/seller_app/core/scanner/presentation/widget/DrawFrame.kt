/*
 * Dims the camera area with half-transparent black, either over the whole box or around a centred
 * 208dp square scanner window. All coordinates come from the BoxWithConstraints bounds converted
 * to pixels. For example, with maxWidth 360dp and maxHeight 640dp, the window spans 76dp to 284dp
 * across and 216dp to 424dp down.
 */
package ru.renlero.seller_app.core.scanner.presentation.widget

import android.graphics.Path
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/**
 * Отрисовка поверх камеры
 */
@Composable
fun BoxWithConstraintsScope.DrawFrame(drawOuter: Boolean) {

    val density = LocalDensity.current

    // The box width in pixels serves as the right edge of the full overlay.
    val sizePx = with(density) { maxWidth.toPx() }

    val scannerSize = 208.dp
    // This is the left edge of the window: half of the width left over beside the 208dp square.
    val center_sizePx = with(density) { ((maxWidth - scannerSize) / 2).toPx() }
    // This is the top edge of the window, found the same way from the height.
    val center_size = with(density) { ((maxHeight - scannerSize) / 2).toPx() }

    // The right edge is the left edge plus 208dp, written as (width + size) / 2.
    val scannerSize_sizePx = with(density) { ((maxWidth + scannerSize) / 2).toPx() }
    val scannerSize_size = with(density) { ((maxHeight + scannerSize) / 2).toPx() }

    // This rectangle covers the whole box and is the area that gets darkened.
    val frontOverlay = Path().apply {
        addRect(
            0f,
            0f,
            sizePx,
            with(density) { maxHeight.toPx() },
            Path.Direction.CW
        )
    }

    // This rectangle is the clear scanner window, centred in the box.
    val scannerOverlay = Path().apply {
        addRect(
            center_sizePx,
            center_size,
            scannerSize_sizePx,
            scannerSize_size,
            Path.Direction.CW
        )
    }

    Canvas(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // When drawOuter is true, the window is darkened too, and no hole is cut.
        if (drawOuter) {
            drawPath(
                path = frontOverlay.asComposePath(),
                color = Color.Black.copy(alpha = 0.5f)
            )
        } else {
            // Затемняем всё, кроме рамки сканера
            clipPath(scannerOverlay.asComposePath(), clipOp = ClipOp.Difference) {
                drawPath(
                    path = frontOverlay.asComposePath(),
                    color = Color.Black.copy(alpha = 0.5f)
                )
            }
        }

    }
}
