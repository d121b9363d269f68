/*
 * Decodes barcodes from camera frames with ML Kit. detect turns the frame's media image into an
 * InputImage, runs the lazily built scanner on it, and attaches a listener that closes the frame
 * when the task completes. It then blocks on Tasks.await and returns the raw value of the first
 * barcode found. JPEG frames are decoded to a bitmap and rotated here, while YUV frames go to ML
 * Kit with their rotation. Because of the blocking wait, detect must run off the main thread.
 */
package ru.renlero.seller_app.core.scanner.domain

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import camera.ZoomStateHolder
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage

class MlKitBarcodeDetector(private val formats: List<Int>) : BarcodeDetector {

    private val scanner: BarcodeScanner by lazy {
        // The first format is passed separately and the rest as varargs; an empty formats list
        // throws IndexOutOfBoundsException when the scanner is first used.
        val mainDetector = formats[0]
        val otherDetectors = formats.drop(1).toIntArray()
        // All requested formats are combined into one bit mask
        val scannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(mainDetector, *otherDetectors)
            .build()

        BarcodeScanning.getClient(scannerOptions)
    }

    override fun detect(frameData: ZoomStateHolder): String? {
        val inputImage: InputImage? = frameData.zoomState.image?.let { mediaImage ->
            val rotationDegrees = frameData.zoomState.imageInfo.rotationDegrees
            createInputImage(mediaImage, rotationDegrees)
        }

        val barcode = inputImage?.let {
            val task = scanner.process(it)
            task.addOnCompleteListener(FrameCloseListener(frameData))
            // Yields null when the scanner finds no barcode; if several are found, only the first
            // is used.
            Tasks.await(task).firstOrNull()
        }
        return barcode?.rawValue
    }

    private fun createInputImage(
        mediaImage: Image,
        rotationDegrees: Int
    ): InputImage {
        require(mediaImage.format == 256 || mediaImage.format == 35) {
            "Only JPEG and YUV_420_888 are supported now"
        }
        val planes = mediaImage.planes
        val image: InputImage = when {
            mediaImage.format == 256 -> {
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                jpegPlanes[0].buffer.apply {
                    rewind()
                }.run {
                    val jpegArray = ByteArray(this.remaining())
                    get(jpegArray)
                    val bmp = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.size)
                    val bmpWidth = bmp.width
                    val bmpHeight = bmp.height
                    // With zero rotation the full bitmap is used as is; otherwise it is rotated,
                    // so a 640x480 frame at 90 degrees becomes 480x640, with filtering enabled.
                    val rotatedBitmap = if (rotationDegrees == 0) {
                        Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight)
                    } else {
                        val bmpMatrix = Matrix()
                        bmpMatrix.postRotate(rotationDegrees.toFloat())
                        Bitmap.createBitmap(
                            bmp, 0, 0, bmpWidth, bmpHeight,
                            bmpMatrix, true
                        )

                    }
                    // The rotation is already applied to the pixels, so zero is passed here.
                    InputImage.fromBitmap(rotatedBitmap, 0)
                }
            }
            else -> {
                // Rewinds each plane buffer so ML Kit reads from the start even if its position
                // was advanced earlier.
                planes.forEach {
                    if(it.buffer != null) {
                        it.buffer.rewind()
                    }
                }
                InputImage.fromMediaImage(mediaImage, rotationDegrees)
            }
        }
        return image
    }
}
