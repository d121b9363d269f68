/*
 * Fragment for the FAILED variant of the barcode editing screen. It gets its view model by
 * injection. It turns this screen's navigation arguments into the EditBarcodesArgs and screen type
 * that EditBarcodesBaseFragment reads through its overrides.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed

import ui.layout.attr.injectViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import app.screens.EditFailedBarcodesScreen

internal class EditFailedBarcodesFragment : EditBarcodesBaseFragment() {

    override val viewModel: EditFailedBarcodesViewModel by injectViewModel()

    private val navArgs by navArgs(EditFailedBarcodesScreen)

    /**
     * Built on first access of initParams and reused after that. The product id, offer id, name
     * and fbs sku come from the navigation arguments, and the fifth positional argument is always
     * false for this screen.
     */
    private val params by lazy {
        val args = navArgs
        EditBarcodesArgs(
            args.getArg(EditFailedBarcodesScreen.productIdArgument),
            args.getArg(EditFailedBarcodesScreen.offerIdArgument),
            args.getArg(EditFailedBarcodesScreen.productNameArgument),
            args.getArg(EditFailedBarcodesScreen.fbsSkuArgument),
            false,
        )
    }

    override val initParams: EditBarcodesArgs
        get() = params

    /**
     * Kept the same as EditFailedBarcodesViewModel.screenType, which also returns FAILED.
     */
    override val screenType: EditBarcodesScreenType
        get() = EditBarcodesScreenType.FAILED
}
