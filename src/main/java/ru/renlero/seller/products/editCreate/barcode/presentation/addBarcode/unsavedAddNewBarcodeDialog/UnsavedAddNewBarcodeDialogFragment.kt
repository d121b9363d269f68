/*
 * Shows a Compose dialog whose content is StatusDescriptionScreen, sending its actions to a view
 * model built from the products injection component, and watches the keyboard once the view
 * exists.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class UnsavedAddNewBarcodeDialogFragment :
    ComposeDialogFragment<UnsavedAddNewBarcodeDialogViewState, UnsavedAddNewBarcodeDialogAction>() {

    // The factory is built from the view model providers of the component injected for this fragment.
    override val viewModel by viewModels<UnsavedAddNewBarcodeDialogViewModel> {
        // The component for this fragment is found by the products key and cast to ComponentBase;
        // a component of any other type makes the cast throw.
        ViewModelFactoryProvider(
            (InjectionRegistry.componentProvider.findComponent(this, AppHelpers.productsComponentKey) as ComponentBase).viewModelProviders
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun Content() {
        // Only the action callback is passed in; no view state is handed to the screen here.
        StatusDescriptionScreen(
            onAction = viewModel::onAction,
        )
    }
}
