/*
 * Lays out the scanner UI as stacked layers: an optional live camera view, a frame overlay, the
 * caller's empty-state content, an optional centred viewfinder square, and the caller's content
 * pinned to the bottom centre. Later children draw over earlier ones, so the bottom content sits
 * above the camera and the frame.
 */
package ru.renlero.seller_app.core.scanner.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import camera.CameraTorchController
import camera.ZoomStateHolder
import ru.renlero.seller_app.core.scanner.presentation.widget.CameraViewCompose as CameraView
import ru.renlero.seller_app.core.scanner.presentation.widget.DrawFrame

@Composable
fun ScannerScreen(
    showCamera: Boolean,
    showSquare: Boolean,
    onCameraReceived: (CameraTorchController) -> Unit,
    onCameraFrame: (ZoomStateHolder) -> Unit,
    emptyContent: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit = {},
) {
    BoxWithConstraints {
        // When showCamera turns false, the camera view leaves composition. Both callbacks are
        // passed through unchanged.
        if (showCamera) {
            CameraView(
                onCameraFrame = onCameraFrame,
                onCameraReceived = onCameraReceived
            )
        }
        // The frame is always drawn. Its drawOuter flag follows showSquare, so it stays in step
        // with the square below.
        DrawFrame(drawOuter = showSquare)
        emptyContent()
        if (showSquare) {
            CameraSquare(modifier = Modifier.align(Alignment.Center))
        }
        // Wrapping content in a Box gives it a BoxScope and places the whole block at the bottom
        // centre.
        Box(modifier = Modifier.align(Alignment.BottomCenter)) {
            content()
        }
    }
}
