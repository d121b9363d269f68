/*
 * Embeds a Fotoapparat camera preview in Compose and turns each camera frame into a scanner
 * action. The camera instance is handed back through a callback so that the caller can control it.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import io.fotoapparat.Fotoapparat
import io.fotoapparat.configuration.CameraConfiguration
import io.fotoapparat.view.CameraView
import ru.renlero.seller_app.postings.scanner.presentation.datamatrix.ScannerDatamatrixAction

@Composable
fun CameraViewCompose(
    onFotoapparatReceived: (Fotoapparat) -> Unit,
    onAction: (ScannerDatamatrixAction) -> Unit
) {
    // The factory runs when the view is first created. It builds the CameraView and binds a
    // Fotoapparat to it, whose frame processor wraps every frame in CameraFrameReceived. It passes
    // that instance to onFotoapparatReceived before returning the view, and it starts nothing
    // itself.
    AndroidView(
        factory = { context ->
            val view = CameraView(context)
            val fotoapparat = Fotoapparat(
                context = context,
                view = view,
                cameraConfiguration = CameraConfiguration(
                    frameProcessor = { frameFromCamera ->
                        onAction(ScannerDatamatrixAction.CameraFrameReceived(frameFromCamera))
                    }
                )
            )
            onFotoapparatReceived(fotoapparat)
            view
        },
        modifier = Modifier
            .fillMaxSize()
    )
}
