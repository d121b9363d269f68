package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.BarcodePrintingFragment
import ru.renlero.seller_app.R
import stubs.server.StandInBarcode
import stubs.server.editCreateState

/** In the running app: a barcode tapped in the product's barcode list opens its label printing, whose download asks the stand-in for the labels' PDF. */
@RunWith(AndroidJUnit4::class)
class BarcodePrintingTest : ProductsAppTest() {

    @Test
    fun aBarcodeTappedInTheListHasItsLabelsDownloaded() {
        val app = openBarcodeList(StandInBarcode("4601234567890"))
        app.clickText("4601234567890")
        app.awaitShown<BarcodePrintingFragment>()
        app.clickText(app.string(R.string.product_detail_barcode_download_button))
        await({ "labels asked for: ${backend.editCreateState.printedLabels}" }) {
            backend.editCreateState.printedLabels.any { it["barcode"] == "4601234567890" }
        }
    }
}
