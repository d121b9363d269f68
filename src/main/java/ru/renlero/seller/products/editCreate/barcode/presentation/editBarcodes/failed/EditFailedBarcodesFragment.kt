package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed

import ui.layout.attr.injectViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.BarcodeEditViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import app.screens.EditFailedBarcodesScreen

/**
 * Entry point for the FAILED variant of the barcode editing screen. The shared behaviour lives in
 * EditBarcodesBaseFragment.
 */
internal class EditFailedBarcodesFragment : EditBarcodesBaseFragment() {

    private val viewModel: EditFailedBarcodesViewModel by injectViewModel()

    private val navArgs by navArgs(EditFailedBarcodesScreen)

    /**
     * Lazy, so the navigation arguments are read on first use rather than when the fragment is
     * constructed.
     */
    private val params by lazy {
        val args = navArgs
        EditBarcodesArgs(
            args[args.screen.productId],
            args[args.screen.offerId],
            args[args.screen.productName],
            args[args.screen.fbsSku],
            false,
        )
    }

    /**
     * The same view model backs both base-class contracts.
     */
    override val flowViewModel: FlowViewModel
        get() = viewModel

    override val initParams: EditBarcodesArgs
        get() = params

    override val editBarcodesViewModel: BarcodeEditViewModel
        get() = viewModel

    /**
     * Must match EditFailedBarcodesViewModel.screenType.
     */
    override val screenType: EditBarcodesScreenType
        get() = EditBarcodesScreenType.FAILED
}
