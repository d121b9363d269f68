/*
 * Hosts the edit-price exit dialog as a Compose dialog fragment: the composable screen sends every
 * button tap straight to the view model's onAction, and keyboard observation starts once the view
 * exists.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import components.ProductsComponentKey as ComponentKey
import injection.Injector
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class EditPriceDialogFragment : ComposeDialogFragment<EditPriceDialogViewState, EditPriceDialogAction>() {

    override val viewModel: EditPriceDialogViewModel by viewModels {
        // Runs lazily on first access; the cast throws ClassCastException if the registered
        // component is not a ViewModelComponent.
        val component = Injector.Registry.getComponent(this, ComponentKey) as ViewModelComponent
        ViewModelFactory(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        StatusDescriptionScreen(viewModel::onAction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }
}
