/*
 * View model for the FAILED barcode editing screen. It forwards all six dependencies unchanged to
 * EditBarcodesBaseViewModel and overrides only the screen name, the type and three actions.
 * Finishing opens the unsaved-empty-barcode screen for the current product. Discarding opens the
 * unsaved-edit screen. Deleting sends the user to the scanner instead of removing anything.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed

import app.barcode.BarcodeItemsState
import app.di.factory.UpdateBarcodesHelper
import editcreate.EditCreateRamCache
import javax.inject.Inject
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import app.screens.ScannerBarcodesScreen
import app.screens.UnsavedEditBarcodeScreen
import app.screens.UnsavedEmptyBarcodeScreen

internal class EditFailedBarcodesViewModel @Inject constructor(
    editCreateRamCache: EditCreateRamCache,
    updateBarcodesUseCase: UpdateBarcodesUseCase,
    editBarcodeMapper: UpdateBarcodesHelper,
    barcodesRamCache: BarcodeItemsState,
    router: ScreenRouter,
    appRouter: ExternalRouter,
) : EditBarcodesBaseViewModel(
    editCreateRamCache,
    updateBarcodesUseCase,
    editBarcodeMapper,
    barcodesRamCache,
    router,
    appRouter,
) {

    override val screenName = "edit_failed_barcodes"

    override val screenType: EditBarcodesScreenType
        get() = EditBarcodesScreenType.FAILED

    /**
     * Product id, offer id, name and fbs sku are copied from the base class's args. The fifth
     * positional argument is passed as null.
     */
    override fun onFinishAction() {
        router.navigateTo(
            UnsavedEmptyBarcodeScreen.createArguments(
                productId = args.productId,
                offerId = args.offerId,
                productName = args.productName,
                fbsSku = args.fbsSku,
                null,
            )
        )
    }

    /**
     * The route is created with no arguments, so the target screen gets no product data from here.
     */
    override fun showDiscardDialog() {
        router.navigateTo(
            UnsavedEditBarcodeScreen.createRoute()
        )
    }

    /**
     * Nothing is removed here. The id is kept in scanTargetId and the scanner screen opens,
     * labelled with the product name.
     */
    override fun deleteBarcode(barcodeId: Long) {
        // Stored before navigating, so the id is already in place when the scanner opens. Each
        // call overwrites the previous value, so only the last barcode passed is kept.
        scanTargetId = barcodeId
        router.navigateTo(
            ScannerBarcodesScreen.createRoute(
                productName = args.productName
            )
        )
    }
}
