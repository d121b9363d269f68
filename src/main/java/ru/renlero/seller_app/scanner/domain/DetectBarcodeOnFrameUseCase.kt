/*
 * Holds a barcode detector fetched from the VisionApi singleton with BarcodeDetectorOptions(1,
 * null), and nothing is created until barcodeDetector is first read.
 */
package ru.renlero.seller_app.scanner.domain

import visionapi.VisionApi
import visionbarcode.BarcodeDetectorOptions

/**
 * Держит лениво создаваемый детектор штрих-кодов
 */
class DetectBarcodeOnFrameUseCase {

    private val barcodeDetector by lazy { initBarcodeDetector() }

    private fun initBarcodeDetector() =
        VisionApi.getInstance()
            .getBarcodeDetector(BarcodeDetectorOptions(1, null))
}
