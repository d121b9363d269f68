/*
 * Screen for editing barcodes that failed, built on the shared edit-barcodes base fragment with
 * its own title. It turns the navigation arguments into EditBarcodesArgs and gives the base class
 * one view model that serves as both the screen and the flow view model.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.failed

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesArgs
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesBaseFragment
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesBaseViewModel

class EditFailedBarcodesFragment(
    appViewModelFactory: AppViewModelFactory
) : EditBarcodesBaseFragment(R.string.edit_failed_barcode_titile) {

    private val navArgs: EditFailedBarcodesFragmentArgs by navArgs()

    /**
     * Lazy, so the navigation arguments are read only on first use, and later screenArgs reads get
     * the same object.
     */
    private val barcodeArgs by lazy {
        EditBarcodesArgs(
            barcode = navArgs.barcode,
            sku = navArgs.sku,
            itemId = navArgs.itemId,
            canCreateNew = navArgs.config.canCreateNew
        )
    }

    /**
     * Built by the factory passed to the constructor and scoped to this fragment.
     */
    override val viewModel: EditFailedBarcodesViewModel by viewModels { appViewModelFactory }

    override val flowViewModel: FlowViewModel
        get() = viewModel

    override val screenArgs: EditBarcodesArgs
        get() = barcodeArgs

}
