/*
 * Adapts the shared barcode edit view model to the pending list. Every constructor dependency goes
 * straight to EditBarcodesBaseViewModel, and this class adds only the screen name, the PENDING
 * type and three navigation actions. Finishing opens UnsavedEmptyBarcodeScreen with the current
 * arguments, discarding opens UnsavedEditBarcodeScreen, and deleting a barcode opens the scanner
 * instead of removing it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending

import app.barcode.BarcodeItemsState
import app.di.factory.UpdateBarcodesHelper
import editcreate.EditCreateRamCache
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.ScannerBarcodesScreen
import app.screens.UnsavedEditBarcodeScreen
import app.screens.UnsavedEmptyBarcodeScreen

class EditPendingBarcodesViewModel(
    editCreateRamCache: EditCreateRamCache,
    updateBarcodesUseCase: UpdateBarcodesUseCase,
    editBarcodeMapper: UpdateBarcodesHelper,
    barcodesRamCache: BarcodeItemsState,
    router: ScreenRouter,
    appRouter: ExternalRouter
) : EditBarcodesBaseViewModel(
    editCreateRamCache, updateBarcodesUseCase, editBarcodeMapper, barcodesRamCache, router, appRouter
) {

    override val screenName = "edit_pending_barcodes"

    override val screenType: EditBarcodesScreenType = EditBarcodesScreenType.PENDING

    override fun onFinishAction() {
        // Reads the inherited args once, so all five values below come from the same object. They
        // are passed by position in the order that createArguments expects.
        val args = args
        val screen = UnsavedEmptyBarcodeScreen.createArguments(
            args.productId,
            args.offerId,
            args.productName,
            args.fbsSku,
            args.isCreateProduct,
        )
        router.navigateTo(screen)
    }

    override fun showDiscardDialog() {
        router.navigateTo(UnsavedEditBarcodeScreen.createRoute())
    }

    /**
     * Nothing is removed here. The id is kept in scanTargetId and the scanner opens for this
     * product's name.
     */
    override fun deleteBarcode(id: Long) {
        // Stored on the base view model before the scanner opens, because the scanner route
        // carries only the product name and not the barcode id.
        this.scanTargetId = id
        router.navigateTo(ScannerBarcodesScreen.createRoute(args.productName))
    }
}
