package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.screens.AddNewBarcodeScreen
import barcode.input.BarCodeErrorMessage
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeStates
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeViewModel
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.StandInBarcode
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Adding a product's barcodes by hand or generating one (EDIT-14), from the product's barcode list (EDIT-13) as the
 * list's add button opens the screen, through the products component, against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateBarcodesTest : EditCreateTestBase() {
    private val product = StandInProduct(id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Kettle", price = BigDecimal(100))

    init {
        backend.productsState.products[product.id] = product
    }

    /** The barcode list's add button, as ProductBarcodeFragment shows the list, then the add screen's view model. */
    private fun openAddBarcodes(): AddNewBarCodeViewModel {
        val list = openBarcodes(product)
        awaitUntil { list.viewState.state == ProductBarcodeStates.CONTENT }
        list.onAction(BarcodeAction.AddBarcodeClick)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == AddNewBarcodeScreen } }
        return viewModel<AddNewBarCodeViewModel>()
    }

    @Test
    fun aTypedAndAGeneratedBarcodeAreSavedToTheProductAndTheListIsSignalled() {
        val add = openAddBarcodes()
        add.onAction(AddNewBarCodeAction.EditBarcodeClick(0, "4601234567890"))
        add.onAction(AddNewBarCodeAction.DismissDialog)
        awaitUntil { add.viewState.uniqueBarCode == "OZN10011" }

        add.onAction(AddNewBarCodeAction.BackClick)
        awaitUntil { commands.any { it is NavigationCommand.SendResult<*> && it.key == "add_new_barcodes" } }
        assertEquals(
            listOf("OZN1001", "4601234567890", "OZN10011"),
            backend.editCreateState.barcodesOf(product).map { it.barcode },
        )
    }

    @Test
    fun aBarcodeAnotherProductHoldsIsRefusedAtItsRowAndAnInvalidOneIsMarkedAtOnce() {
        val other = StandInProduct(id = "p2", ownerId = user.id, sku = 1002, offerId = "offer-p2", title = "Cup", price = BigDecimal(10))
        backend.productsState.products[other.id] = other
        backend.editCreateState.barcodesOf(other) += StandInBarcode("4601234567890")
        val add = openAddBarcodes()

        // A value out of the barcode alphabet is marked at once and blocks the save.
        add.onAction(AddNewBarCodeAction.EditBarcodeClick(0, "46012abc"))
        assertEquals(BarCodeErrorMessage.BarCodeError.InvalidBarCodeError, add.viewState.barcodeContent.single().errorMessage)

        add.onAction(AddNewBarCodeAction.EditBarcodeClick(0, "4601234567890"))
        add.onAction(AddNewBarCodeAction.BackClick)
        awaitUntil { add.viewState.barcodeContent.single().errorMessage != null && !add.viewState.isLoading }
        assertEquals(BarCodeErrorMessage.CUSTOM("Another product has this barcode"), add.viewState.barcodeContent.single().errorMessage)
        assertEquals(listOf("OZN1001"), backend.editCreateState.barcodesOf(product).map { it.barcode })
    }
}
