package ru.renlero.seller_app.core.scanner.domain

import ab.e
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image
import android.os.SystemClock
import camera.ZoomStateHolder
import com.google.android.gms.internal.mlkit_vision_barcode.lb_2
import com.google.android.gms.internal.mlkit_vision_barcode.ya_2
import com.google.android.gms.internal.mlkit_vision_common.h7_2
import com.google.android.gms.internal.mlkit_vision_common.i7_2
import com.google.android.gms.internal.mlkit_vision_common.ka_2
import com.google.android.gms.internal.mlkit_vision_common.pa_2
import com.google.android.gms.internal.mlkit_vision_common.qa_2
import com.google.android.gms.internal.mlkit_vision_common.ta_2
import com.google.android.gms.internal.mlkit_vision_common.ua_2
import com.google.android.gms.internal.mlkit_vision_common.zzii
import com.google.android.gms.internal.mlkit_vision_common.zzio
import com.google.android.gms.internal.mlkit_vision_common.zziv
import com.google.mlkit.common.sdkinternal.f_2
import com.google.mlkit.common.sdkinternal.g_2
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/**
 * formats must not be empty: formats[0] throws on first use of the scanner.
 */
class MlKitBarcodeDetector(private val formats: List<Int>) : BarcodeDetector {

    /**
     * Built lazily, on the first detect call.
     */
    private val scanner: wa.a_2 by lazy {
        val mainDetector = formats[0]
        val otherDetectors = formats.drop(1).toIntArray()
        // All requested formats are combined into one bit mask
        var formatFlags = mainDetector
        for (format in otherDetectors) {
            formatFlags = formatFlags or format
        }
        val scannerOptions = wa.b_2(formatFlags)

        val component = g_2.c().a(ab.b_2::class.java)
        BarcodeScannerImpl(
            scannerOptions,
            component.a.s(scannerOptions) as e,
            component.b.a.get() as Executor,
            lb_2.g2(
                if (ab.a_2.c()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
            )
        )
    }

    /**
     * Returns null when the frame has no image or no barcode is found; only the first result is
     * used.
     */
    override fun detect(frameData: ZoomStateHolder): String? {
        val inputImage: bb.a_2? = frameData.zoomState.image?.let { mediaImage ->
            val rotationDegrees = frameData.zoomState.imageInfo.rotationDegrees
            createInputImage(mediaImage, rotationDegrees)
        }

        val barcode = inputImage?.let {
            val task = scanner.a1(it)
            // Listener attached on the main thread executor
            task.c(j8.i_2.a, androidx.activity.h_2())
            // The frame is closed when the task completes, so it must stay open until then.
            task.n(FrameCloseListener(frameData))
            (j8.j_2.a(task) as List<*>).firstOrNull() as ya.a_2?
        }
        return barcode?.let { it.a.b() }
    }

    private fun createInputImage(
        mediaImage: Image,
        rotationDegrees: Int
    ): bb.a_2 {
        val startTimeMs = SystemClock.elapsedRealtime()
        bb.a_2.b(rotationDegrees)
        // 256 is JPEG and 35 is YUV_420_888, as the message states; any other format fails this
        // check.
        o7.i_2.a(
            "Only JPEG and YUV_420_888 are supported now",
            mediaImage.format == 256 || mediaImage.format == 35
        )
        val planes = mediaImage.planes
        var bufferSize = 0
        val image: bb.a_2 = when {
            mediaImage.format == 256 -> {
                // For JPEG the reported size is the compressed byte count of the single plane.
                bufferSize = mediaImage.planes[0].buffer.limit()
                o7.i_2.a(
                    "Only JPEG is supported now",
                    mediaImage.format == 256
                )
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                jpegPlanes[0].buffer.apply {
                    // Rewinding lets the whole buffer be read even if it was read before.
                    rewind()
                }.run {
                    val jpegArray = ByteArray(this.remaining())
                    get(jpegArray)
                    val bmp = BitmapFactory.decodeByteArray(jpegArray, 0, jpegArray.size)
                    val bmpWidth = bmp.width
                    val bmpHeight = bmp.height
                    // Without rotation a plain copy is made; otherwise the bitmap is rotated with
                    // filtering.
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
                    bb.a_2(rotatedBitmap)
                }
            }
            else -> {
                planes.forEach {
                    if(it.buffer != null) {
                        it.buffer.rewind()
                    }
                }
                val imageWidth = mediaImage.width
                val imageHeight = mediaImage.height
                bb.a_2(
                    mediaImage,
                    imageWidth,
                    imageHeight,
                    rotationDegrees,
                ).also {
                    // Estimated from the Y plane: a limit of 307200 gives 460800.
                    val yHeight = mediaImage.planes[0].buffer.limit()
                    bufferSize = yHeight * 3 / 2
                }
            }
        }
        val inputFormat = mediaImage.format
        val lastFrameHeight = mediaImage.height
        val lastFrameWidth = mediaImage.width
        val registrar = synchronized(ua_2::class.java) {
            // Validation of the logger options, both of which are always set
            val setOptions = 1 or 2
            if (setOptions != 3) {
                val missing = StringBuilder()
                if ((setOptions and 1) == 0) {
                    missing.append(" enableFirelog")
                }
                if ((setOptions and 2) == 0) {
                    missing.append(" firelogEventType")
                }
                throw IllegalStateException("Missing required properties:" + missing.toString())
            }
            val options = ka_2("vision-common", true, 1)
            synchronized(ua_2::class.java) {
                // The shared ua_2.t is created once, under the class lock.
                if (ua_2.t == null) {
                    ua_2.t = ta_2()
                }
                ua_2.t.s(options) as pa_2
            }
        }
        val timeElapsedMs = SystemClock.elapsedRealtime() - startTimeMs
        val event = zziv.INPUT_IMAGE_CONSTRUCTION
        val now = SystemClock.elapsedRealtime()
        val lastLogTimes = registrar.i
        // The metric is reported at most once per 30 seconds
        if (lastLogTimes[event] == null ||
            now - (lastLogTimes[event] as Long) > TimeUnit.SECONDS.toMillis(30L)
        ) {
            lastLogTimes[event] = now
            val metadataBuilder = h7_2()
            // JPEG frames (256) fall through to UNKNOWN_FORMAT.
            metadataBuilder.c = when (inputFormat) {
                -1 -> zzii.BITMAP
                35 -> zzii.YUV_420_888
                842094169 -> zzii.YV12
                16 -> zzii.NV16
                17 -> zzii.NV21
                else -> zzii.UNKNOWN_FORMAT
            }
            metadataBuilder.b = zzio.ANDROID_MEDIA_IMAGE
            // Masking clears the sign bit: -1 becomes 0x7fffffff, while non-negative values pass
            // unchanged.
            metadataBuilder.d = bufferSize and 0x7fffffff
            metadataBuilder.f = lastFrameHeight and 0x7fffffff
            metadataBuilder.e = lastFrameWidth and 0x7fffffff
            metadataBuilder.a = timeElapsedMs and 0x7fffffffffffffffL
            metadataBuilder.g = rotationDegrees and 0x7fffffff
            val requestBuilder = k3.h_2()
            requestBuilder.w = i7_2(metadataBuilder)
            val request = qa_2(requestBuilder)
            val modelId = registrar.e
            val modelInfo = if (modelId.l()) {
                modelId.h() as String
            } else {
                o7.g_2.c.a(registrar.g)
            }
            // Sending goes through an executor, so the caller does not wait for it.
            f_2.c().execute(ya_2(registrar, request, event, modelInfo, 1))
        }
        // The image is returned whether or not the metric was logged.
        return image
    }
}
