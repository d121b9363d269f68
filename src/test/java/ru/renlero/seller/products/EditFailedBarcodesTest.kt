/*
 * Opens the barcode list with one accepted barcode and one failed, editable barcode, follows the
 * edit link to the failed-barcodes screen, types a replacement into its first field and applies;
 * the test polls the backend's barcodes for product b1 until the new code appears.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesFragment
import ru.renlero.seller_app.R
import stubs.server.StandInBarcode
import stubs.server.editCreateState

/** In the running app: the failed barcodes' edit link opens their editing; a replaced code is saved. */
@RunWith(AndroidJUnit4::class)
class EditFailedBarcodesTest : ProductsAppTest() {

    @Test
    fun aFailedBarcodeIsReplacedOnTheProduct() {
        val app = openBarcodeList(
            StandInBarcode("4601234567890"),
            StandInBarcode("4601234567891", status = "Failed", errorMessage = "Taken by another product", editable = true),
        )
        app.clickText(app.string(R.string.product_barcode_edit_label))
        app.awaitShown<EditFailedBarcodesFragment>("4601234567891")
        // The editor opened showing 4601234567891, and its first field takes the replacement code.
        app.typeInField(0, "4601234567899")
        app.clickText(app.string(R.string.edit_barcodes_apply))

        await({ "barcodes ${backend.editCreateState.barcodes["b1"]}: ${app.texts()}" }) {
            backend.editCreateState.barcodes["b1"]!!.any { it.barcode == "4601234567899" }
        }
    }
}
