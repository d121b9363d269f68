package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller_app.R
import stubs.server.StandInBarcode

/** In the running app: the info editor's barcode row opens the product's barcodes, grouped by status. */
@RunWith(AndroidJUnit4::class)
class BarcodeListTest : ProductsAppTest() {

    @Test
    fun theInfoEditorsBarcodeRowListsTheProductsBarcodesByStatus() {
        val app = openBarcodeList(
            StandInBarcode("4601234567890"),
            StandInBarcode("4601234567891", status = "Failed", errorMessage = "Taken by another product", editable = true),
        )
        app.awaitText(app.string(R.string.product_barcode_accepted))
        app.awaitText(app.string(R.string.product_barcode_failed))
        app.awaitText("4601234567891")
    }
}
