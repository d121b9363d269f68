package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.pending

import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.q_2
import ui.layout.attr.InjectionRegistry
import injection.ComponentBase
import injection.ViewModelFactoryProvider
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.BarcodeEditViewModel
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesArgs
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.EditBarcodesBaseFragment
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import app.screens.EditPendingBarcodesScreen

class EditPendingBarcodesFragment : EditBarcodesBaseFragment() {

    // The factory is built from the view model providers of the component registered for this fragment
    private val editViewModel: EditPendingBarcodesViewModel by viewModels(factoryProducer = {
        val component = InjectionRegistry.componentStore.getComponent(this, q_2.x) as ComponentBase
        ViewModelFactoryProvider(component.viewModelProviders())
    })

    override fun getViewModel(): FlowViewModel = editViewModel

    /**
     * Both accessors return the same instance, so the base fragment sees one shared state through
     * either type.
     */
    override fun getBarcodesViewModel(): BarcodeEditViewModel = editViewModel

    private val screenNavArgs by navArgs(EditPendingBarcodesScreen)

    /**
     * Lazy so navigation arguments are read on first use, not at construction. They are positional
     * and must stay in EditBarcodesArgs constructor order.
     */
    private val args by lazy {
        val n = screenNavArgs
        EditBarcodesArgs(
            n[EditPendingBarcodesScreen.productIdArg],
            n[EditPendingBarcodesScreen.offerIdArg],
            n[EditPendingBarcodesScreen.productNameArg],
            n[EditPendingBarcodesScreen.fbsSkuArg],
            n[EditPendingBarcodesScreen.isCreateProductArg],
        )
    }

    override fun getInitParams(): EditBarcodesArgs = args

    /**
     * Must match the view model's screenType; both are PENDING.
     */
    override val screenType: EditBarcodesScreenType = EditBarcodesScreenType.PENDING

}
