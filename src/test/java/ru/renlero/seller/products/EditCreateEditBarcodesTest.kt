package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.screens.EditFailedBarcodesScreen
import app.screens.EditPendingBarcodesScreen
import app.core.time.UiText
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import ru.renlero.seller.products.common.api.presentation.model.BarcodeStatusVO
import ru.renlero.seller.products.editCreate.barcode.presentation.BarcodeAction
import ru.renlero.seller.products.editCreate.barcode.presentation.ProductBarcodeStates
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesEvent
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending.EditPendingBarcodesViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.StandInBarcode
import stubs.server.StandInProduct
import stubs.server.editCreateState
import stubs.server.productsState

/**
 * Fixing a product's failed or pending barcodes (EDIT-16), from the product's barcode list (EDIT-13) as its edit
 * link opens the screen, through the products component, against the backend stand-in.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EditCreateEditBarcodesTest : EditCreateTestBase() {
    private val product = StandInProduct(id = "p1", ownerId = user.id, sku = 1001, offerId = "offer-p1", title = "Kettle", price = BigDecimal(100))

    init {
        backend.productsState.products[product.id] = product
    }

    /** The barcode list as ProductBarcodeFragment shows it, then its edit link for the [type] group. */
    private fun openList(type: BarcodeStatusVO) {
        val list = openBarcodes(product)
        awaitUntil { list.viewState.state == ProductBarcodeStates.CONTENT }
        list.onAction(BarcodeAction.BarcodeListEditClick(type))
    }

    private fun args() = EditBarcodesArgs(product.id, product.offerId, product.title, product.sku.toString(), false)

    @Test
    fun aFailedBarcodeIsReplacedOnTheProductAndTheListIsSignalled() {
        backend.editCreateState.barcodesOf(product) +=
            StandInBarcode("46000001", status = "Failed", errorCode = "INVALID", errorMessage = "Not a valid barcode", editable = true)
        openList(BarcodeStatusVO.FAILED)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditFailedBarcodesScreen } }
        val edit = viewModel<EditFailedBarcodesViewModel>()
        val signals = java.util.concurrent.CopyOnWriteArrayList<ru.renlero.seller_app.core.base.NavigationCommand>()
        scope.launch { edit.actions.collect { signals += it } }

        edit.onAction(EditBarcodesEvent.OnArgsTaken(args()))
        assertEquals(listOf("46000001"), edit.viewState.barcodes.map { it.barcode })
        edit.onAction(EditBarcodesEvent.OnEditBarcode(edit.viewState.barcodes.single().id, "4601234567890"))
        edit.onAction(EditBarcodesEvent.OnConfirmClick)

        awaitUntil { signals.any { it is ru.renlero.seller_app.core.base.NavigationCommand.BackWithSignal && it.key == "edit_barcodes_success_popup" } }
        assertEquals(listOf("OZN1001", "4601234567890"), backend.editCreateState.barcodesOf(product).map { it.barcode })
    }

    @Test
    fun aCodeOutOfTheAlphabetOrARepeatedOneIsMarkedAndNothingIsSent() {
        backend.editCreateState.barcodesOf(product) += listOf(
            StandInBarcode("46000001", status = "Pending", editable = true),
            StandInBarcode("46000002", status = "Pending", editable = true),
        )
        openList(BarcodeStatusVO.PENDING)
        awaitUntil { commands.any { it is NavigationCommand.ToScreen && it.screenBundle.screen == EditPendingBarcodesScreen } }
        val edit = viewModel<EditPendingBarcodesViewModel>()
        edit.onAction(EditBarcodesEvent.OnArgsTaken(args()))
        val (first, second) = edit.viewState.barcodes.map { it.id }

        edit.onAction(EditBarcodesEvent.OnEditBarcode(first, "46abc"))
        assertEquals(UiText.ResourceText(R.string.product_add_barcodes_error_invalid), edit.viewState.barcodes[0].errorMessage)
        edit.onAction(EditBarcodesEvent.OnConfirmClick)

        edit.onAction(EditBarcodesEvent.OnEditBarcode(first, "46000002"))
        edit.onAction(EditBarcodesEvent.OnConfirmClick)
        val duplicate = UiText.ResourceText(R.string.edit_barcodes_duplicate_barcode_error)
        assertEquals(listOf(duplicate, duplicate), edit.viewState.barcodes.map { it.errorMessage })
        assertEquals(listOf("OZN1001", "46000001", "46000002"), backend.editCreateState.barcodesOf(product).map { it.barcode })
    }
}
