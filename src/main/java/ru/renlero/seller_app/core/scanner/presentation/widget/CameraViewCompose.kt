/*
 * Shows a CameraX back-camera preview inside Compose and attaches a frame-analysis use case beside
 * it, both bound to the current lifecycle owner once the camera provider future completes. Frames
 * are handed to a FrameAnalyzer built with onCameraFrame, on one background thread. The bound
 * camera is passed out, wrapped in CameraTorchController, through onCameraReceived. Binding errors
 * are logged to Analytics instead of being thrown.
 */
package ru.renlero.seller_app.core.scanner.presentation.widget

import analytics.Analytics
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.UseCase
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import camera.CameraTorchController
import camera.ZoomStateHolder
import java.util.concurrent.Executors
import ru.renlero.seller_app.core.scanner.domain.FrameAnalyzer
import ru.renlero.seller_app.core.ui.compose.utils.ComposableLifecycle

/**
 * Компонент камеры
 */
@Composable
fun CameraViewCompose(
    onCameraFrame: (ZoomStateHolder) -> Unit,
    onCameraReceived: (CameraTorchController) -> Unit
) {

    // remember keeps one executor across recompositions, so analysis always runs on the same
    // single thread.
    val cameraExecutor = remember { Executors.newSingleThreadExecutor() }
    ComposableLifecycle { event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The executor is shut down only on ON_DESTROY, so it stays alive while the screen is
            // merely paused or stopped.
            cameraExecutor.shutdown()
        }
    }

    val lifecycleOwnerState = rememberUpdatedState(LocalLifecycleOwner.current)

    // The factory runs when the view is first created, so binding happens once per view instance,
    // not on each recomposition.
    AndroidView(
        factory = { context ->

            PreviewView(context).apply {
                // The owner is read once, at creation; a later change of owner does not rebind the
                // camera.
                val lifecycleOwner = lifecycleOwnerState.value

                val cameraProviderFuture = ProcessCameraProvider.getInstance(context)

                val useCases = buildList<UseCase> {
                    val preview = Preview.Builder()
                        .build()

                    // Using this PreviewView's surface provider sends the preview stream to the
                    // view being built.
                    preview.setSurfaceProvider(surfaceProvider)

                    add(preview)

                    // With STRATEGY_BLOCK_PRODUCER, the camera waits when the analyzer falls
                    // behind rather than dropping frames.
                    val imageAnalysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_BLOCK_PRODUCER)
                        .build()

                    imageAnalysis.setAnalyzer(cameraExecutor, FrameAnalyzer(onCameraFrame))

                    add(imageAnalysis)
                }

                val futureListener = {
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                    try {
                        // Earlier bindings on the shared provider are cleared before the new set
                        // is bound.
                        cameraProvider.unbindAll()

                        val camera = cameraProvider.bindToLifecycle(
                            lifecycleOwner,
                            CameraSelector.DEFAULT_BACK_CAMERA,
                            *useCases.toTypedArray()
                        )
                        onCameraReceived.invoke(
                            CameraTorchController(camera)
                        )
                    } catch (exception: Exception) {
                        // On failure, onCameraReceived is never called, so callers get no
                        // controller.
                        Analytics.instance.logError("CameraViewCompose", exception)
                    }
                }

                // The listener runs on the main thread after the future completes, so get() inside
                // it returns without waiting.
                cameraProviderFuture.addListener(
                    futureListener,
                    ContextCompat.getMainExecutor(context)
                )
            }
        },
        modifier = Modifier.fillMaxSize()
    )
}
