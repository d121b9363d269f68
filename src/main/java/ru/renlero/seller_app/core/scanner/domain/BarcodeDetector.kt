/*
 * Contract for turning one camera frame into a decoded barcode string, or null.
 */
package ru.renlero.seller_app.core.scanner.domain

import camera.ZoomStateHolder

interface BarcodeDetector {
    fun detect(frameData: ZoomStateHolder): String?
}
