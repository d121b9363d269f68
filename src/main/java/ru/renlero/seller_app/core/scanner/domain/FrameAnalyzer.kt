/*
 * Adapts CameraX image analysis to a callback: each ImageProxy is wrapped in a ZoomStateHolder and
 * passed to frameListener without being closed here.
 */
package ru.renlero.seller_app.core.scanner.domain

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import camera.ZoomStateHolder

class FrameAnalyzer(private val frameListener: (ZoomStateHolder) -> Unit) : ImageAnalysis.Analyzer {
    override fun analyze(image: ImageProxy) {
        val frameData = ZoomStateHolder(image)
        frameListener(frameData)
    }
}
