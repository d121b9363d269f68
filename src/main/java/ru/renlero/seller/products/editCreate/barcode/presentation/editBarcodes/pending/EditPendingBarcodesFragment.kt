/*
 * Hosts the pending-barcodes edit screen on top of EditBarcodesBaseFragment and supplies it with a
 * view model, the parsed navigation arguments and the PENDING screen type. The view model comes
 * from a factory built on the products component held by InjectionRegistry. The five arguments are
 * read from EditPendingBarcodesScreen and packed into one EditBarcodesArgs.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending

import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.InjectionRegistry
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import app.screens.EditPendingBarcodesScreen

class EditPendingBarcodesFragment : EditBarcodesBaseFragment() {

    // The factory is built from the view model providers of the component registered for this fragment
    private val editViewModel: EditPendingBarcodesViewModel by viewModels(factoryProducer = {
        val component = InjectionRegistry.componentManager.getComponent(this, AppHelpers.productsComponentKey) as ComponentBase
        ViewModelFactory(component.viewModelProviders())
    })

    override val viewModel: EditPendingBarcodesViewModel
        get() = editViewModel

    private val screenNavArgs by navArgs(EditPendingBarcodesScreen)

    /**
     * Built lazily, so the navigation arguments are read on first access and the same
     * EditBarcodesArgs instance is returned after that. The arguments are passed by position, so
     * their order must match the EditBarcodesArgs constructor.
     */
    private val args by lazy {
        val n = screenNavArgs
        EditBarcodesArgs(
            n.getArg(EditPendingBarcodesScreen.productIdArg),
            n.getArg(EditPendingBarcodesScreen.offerIdArg),
            n.getArg(EditPendingBarcodesScreen.productNameArg),
            n.getArg(EditPendingBarcodesScreen.fbsSkuArg),
            n.getArg(EditPendingBarcodesScreen.isCreateProductArg),
        )
    }

    override val initParams: EditBarcodesArgs
        get() = args

    /**
     * Kept equal to EditPendingBarcodesViewModel.screenType, so the fragment and its view model
     * describe the same screen kind.
     */
    override val screenType: EditBarcodesScreenType = EditBarcodesScreenType.PENDING

}
