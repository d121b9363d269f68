/*
 * Handles the dialog's actions. OnArgumentsTaken copies five navigation arguments into delegated
 * fields. OnConfirm closes the screen. OnDismiss builds an AddNewBarCodeArgs form from those
 * fields, stores it in the shared BarcodeFormState and navigates to AddNewBarcodeScreen. OnDismiss
 * reads all five fields, so OnArgumentsTaken has to be handled before it.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEmptyBarcodeDialog

import ru.renlero.seller.products.common.data.EditCreateRamCache
import app.screens.AddNewBarcodeScreen
import app.screens.UnsavedEmptyBarcodeScreen
import app.barcode.BarcodeFormState
import ru.renlero.seller.products.editCreate.barcode.data.model.AddNewBarCodeArgs
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class UnsavedEmptyBarcodeDialogViewModel(
    private val editCreateRamCache: EditCreateRamCache,
    private val addNewBarcodeArgsRamCache: BarcodeFormState,
    private val router: ScreenRouter,
) : FlowViewModel<UnsavedEmptyBarcodeDialogViewState, UnsavedEmptyBarcodeDialogAction>(UnsavedEmptyBarcodeDialogViewState()) {

    override val screenName: String = "unsaved_edit_barcode_dialog"

    /**
     * Each of the five fields is delegated to LateInitProperty with its own message text and is
     * written only in the OnArgumentsTaken branch.
     */
    private var productId: String by LateInitProperty("Аргумент productId не передан")
    private var offerId: String by LateInitProperty("Аргумент offerId не передан")
    private var productName: String by LateInitProperty("Аргумент productName не передан")
    private var fbsSku: String by LateInitProperty("Аргумент fbsSku не передан")
    private var isCreateProduct: Boolean by LateInitProperty("Аргумент isCreateProduct не передан")

    override fun handleAction(action: UnsavedEmptyBarcodeDialogAction) {
        when (action) {
            is UnsavedEmptyBarcodeDialogAction.OnConfirm -> router.close()
            is UnsavedEmptyBarcodeDialogAction.OnDismiss -> {
                // Categories in the shared edit/create cache are cleared only in the
                // create-product flow, before the form is stored and the screen changes.
                if (isCreateProduct) {
                    editCreateRamCache.clearCategories()
                }
                // AddNewBarcodeScreen.createCommand() takes no arguments, so the form must be stored in
                // the cache before navigating.
                addNewBarcodeArgsRamCache.form = AddNewBarCodeArgs(
                    productId = productId,
                    productName = productName,
                    offerId = offerId,
                    sku = fbsSku,
                    isCreateProduct = isCreateProduct,
                )
                router.navigateTo(AddNewBarcodeScreen.createCommand()) { }
            }
            is UnsavedEmptyBarcodeDialogAction.OnArgumentsTaken -> {
                // Inside apply, getArg is called on action.arguments, and each result's type is
                // taken from the property it is assigned to, for example Boolean for
                // isCreateProduct.
                action.arguments.apply {
                    productId = getArg(UnsavedEmptyBarcodeScreen.productIdArg)
                    offerId = getArg(UnsavedEmptyBarcodeScreen.offerIdArg)
                    productName = getArg(UnsavedEmptyBarcodeScreen.productNameArg)
                    fbsSku = getArg(UnsavedEmptyBarcodeScreen.fbsSkuArg)
                    isCreateProduct = getArg(UnsavedEmptyBarcodeScreen.isCreateProductArg)
                }
            }
        }
    }
}
