package ru.renlero.seller_app.postings.scanner.domain.datamatrix

class DetectDatamatrixOnFrameUseCase {

    /**
     * Lazy, so the detector and its options are only built on first access.
     */
    private val datamatrixDetector = lazy {
        // 16 is the Data Matrix barcode format flag
        val options = ob.b_2(16, null)

        lb.a_2.a().b(options)
    }
}
