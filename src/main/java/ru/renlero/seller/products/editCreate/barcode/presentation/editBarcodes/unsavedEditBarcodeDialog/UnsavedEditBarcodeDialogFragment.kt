/*
 * Hosts the dialog screen in a ComposeDialogFragment typed by the dialog's view state and action.
 * The view model is created lazily through a factory built from a component kept in
 * ComponentStore. The Compose content forwards every button action straight to that view model,
 * which performs the navigation.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_common.AppHelpers
import ui.layout.attr.ComponentStore
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class UnsavedEditBarcodeDialogFragment : ComposeDialogFragment<
        UnsavedEditBarcodeDialogViewState, UnsavedEditBarcodeDialogAction>() {

    /**
     * The component lookup runs on first access to viewModel, and the cast throws if the stored
     * component is not a ViewModelComponent.
     */
    override val viewModel by viewModels<UnsavedEditBarcodeDialogViewModel> {
        // The factory is built from the view model map of the component bound to this fragment.
        val component = ComponentStore.instance.get(this, AppHelpers.productsComponentKey) as ViewModelComponent
        ViewModelFactory(component.viewModels())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // A method reference, so both button actions reach the view model with no extra handling
        // in the fragment.
        StatusDescriptionScreen(
            onAction = viewModel::onAction
        )
    }
}
