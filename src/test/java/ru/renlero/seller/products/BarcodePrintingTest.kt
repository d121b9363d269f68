package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingFragment
import stubs.server.StandInBarcode

/** EDIT-17 in the running app: a barcode tapped in the product's barcode list opens its label printing. */
@RunWith(AndroidJUnit4::class)
class BarcodePrintingTest : ProductsAppTest() {

    @Test
    fun aBarcodeTappedInTheListOpensItsPrinting() {
        val app = openBarcodeList(StandInBarcode("4601234567890"))
        app.clickText("4601234567890")
        app.awaitShown<BarcodePrintingFragment>()
    }
}
