/*
 * Detects barcodes in one camera frame with a Firebase ML Vision detector and returns the string
 * taken from the first barcode, or null when none is found. detect checks rotation and size, pairs
 * the frame data with NV21 metadata, then blocks until the lazily built detector finishes.
 */
package ru.renlero.seller_app.core.scanner.domain

import android.graphics.ImageFormat
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcodeDetector
import xi.b_2

class FirebaseBarcodeDetector(private val format: Int) : BarcodeDetector {

    /**
     * Built from format on the first detect call and reused after that.
     */
    private val barcodeDetector: Lazy<FirebaseVisionBarcodeDetector> = lazy {
        val options = ob.b_2(format, null)

        lb.a_2.a().b(options)
    }

    override fun detect(frameData: b_2): String? {
        // For example, 90 maps to index 1, while 45 gives null and throws.
        val rotationInDegrees = frameData.a.c.degreesToRotationConstant()
                ?: throw IllegalStateException("Device's rotationInDegrees is ${frameData.a.c}, but must be multiple of 90")
        Preconditions.checkArgument(rotationInDegrees == 0 || rotationInDegrees == 1 || rotationInDegrees == 2 || rotationInDegrees == 3)

        val height = frameData.a.a.B
        Preconditions.checkArgument(height > 0, "Image buffer height should be positive.")
        val width = frameData.a.a.A
        Preconditions.checkArgument(width > 0, "Image buffer width should be positive.")

        // Image metadata: width, height, rotation index and NV21 pixel format
        val metadata = rb.b_2(width, height, rotationInDegrees, ImageFormat.NV21, null)
        val image = rb.a_2(frameData.a.b, metadata)

        // Tasks.await blocks this thread and throws if called on the main thread, so detect must
        // run off the main thread.
        return Tasks.await(barcodeDetector.value.detectInImage(image))
                ?.firstOrNull()
                ?.let { barcode -> barcode.a.a() }
    }

    // Maps a rotation in degrees to the detector's rotation index (0..3)
    private fun Int.degreesToRotationConstant(): Int? = when (this) {
        0 -> 0
        90 -> 1
        180 -> 2
        270 -> 3
        else -> null
    }
}
