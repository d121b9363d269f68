package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import holder.AppComponentHolder
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.scanner.ScannerBarcodesFragment
import ru.renlero.seller_app.R

/**
 * In the running app: the add-barcode screen (from the info editor's barcode row) opens the barcode scanner, and
 * the code it hands back (as a camera frame's result does, under "scan_barcode_done") fills the screen's barcode.
 */
@RunWith(AndroidJUnit4::class)
class BarcodeScannerTest : ProductsAppTest() {

    @Test
    fun aScannedCodeFillsTheAddScreensBarcode() {
        val app = openBarcodeList()
        app.awaitShown<AddNewBarCodeFragment>(app.string(R.string.barcode_add_new_barcode))
        app.click("products_edit_create_info_barcode_create_scan_btn")
        app.awaitShown<ScannerBarcodesFragment>(app.string(R.string.edit_barcodes_scanner_title))
        // No camera delivers frames here; the scanner's view model sets a detected code through the app's router so.
        AppComponentHolder.appComponent.screenRouter().setResult("4601234567893", "scan_barcode_done")
        app.awaitShown<AddNewBarCodeFragment>("4601234567893")
    }
}
