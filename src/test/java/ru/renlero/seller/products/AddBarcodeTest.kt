package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeFragment
import ru.renlero.seller_app.R
import stubs.server.editCreateState

/**
 * In the running app: for a product without barcodes the info editor's barcode row opens the adding screen; a
 * typed barcode is saved to the product.
 */
@RunWith(AndroidJUnit4::class)
class AddBarcodeTest : ProductsAppTest() {

    @Test
    fun aTypedBarcodeIsSavedToTheProduct() {
        val app = openBarcodeList()
        app.awaitShown<AddNewBarCodeFragment>(app.string(R.string.barcode_add_new_barcode))
        app.click("products_edit_create_info_barcode_create_add_btn")
        app.typeInField(0, "4601234567892")
        // Back saves the added barcodes.
        app.activity.onBackPressedDispatcher.onBackPressed()

        await({ "barcodes ${backend.editCreateState.barcodes["b1"]}: ${app.texts()}" }) {
            backend.editCreateState.barcodes["b1"].orEmpty().any { it.barcode == "4601234567892" }
        }
    }
}
