/*
 * Supplies the shared barcode-editing screen with its title string, a view model built by the
 * injected factory, and arguments taken from navigation. The base fragment reads viewModel,
 * flowViewModel and screenArgs, and flowViewModel returns the same instance as viewModel, so both
 * refer to one state holder.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.pending

import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesArgs
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesBaseFragment
import ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common.EditBarcodesBaseViewModel

class EditPendingBarcodesFragment(
    appViewModelFactory: AppViewModelFactory
) : EditBarcodesBaseFragment(R.string.edit_pending_barcodes_title) {

    private val args: EditPendingBarcodesFragmentArgs by navArgs()

    override val viewModel: EditPendingBarcodesViewModel by viewModels { appViewModelFactory }
    override val flowViewModel: FlowViewModel get() = viewModel
    /**
     * Built lazily so the navigation arguments are read only when the base fragment first asks for
     * them. The barcode list is taken from the passed product rather than from its own argument.
     */
    override val screenArgs: EditBarcodesArgs by lazy {
        EditBarcodesArgs(
            offerId = args.offerId,
            productId = args.productId,
            pendingAdded = args.pendingAdded,
            barcodes = args.product.barcodes
        )
    }
}
