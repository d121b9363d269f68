package ru.renlero.seller.postings.scanner.master.domain

import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetector
import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetectorFactory

// Этот файл — класс DetectBarcodeOnFrameUseCase, создающий детектор баркодов для поиска баркода на снимке
class DetectBarcodeOnFrameUseCase(private val barcodeDetectorFactory: MlKitBarcodeDetectorFactory) {

  /**
   * This is built on first access and reused by this instance. Default lazy is synchronized, so it
   * is built once.
   */
  val detector = lazy {
    MlKitBarcodeDetector(listOf(1))
  }
}
