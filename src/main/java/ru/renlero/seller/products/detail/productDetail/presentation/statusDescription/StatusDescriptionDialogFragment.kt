/*
 * Shows the status description as a Compose dialog backed by StatusDescriptionViewModel. The view
 * model is built through a factory taken from the component that InjectionRegistry returns for
 * this fragment. ScreenWrapper collects the view model's state flow and passes each new state to
 * StatusDescriptionScreen, and routes user actions back into viewModel.onAction.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.statusDescription

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import injection.InjectionRegistry
import ru.renlero.seller.products.detail.productDetail.presentation.statusDescription.widgets.StatusDescriptionScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import components.ProductsComponentKey as StatusDescriptionComponentFactory
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class StatusDescriptionDialogFragment : ComposeDialogFragment<StatusDescriptionViewState, StatusDescriptionAction>() {

    /**
     * ownerProducer returns the fragment itself, so the view model lives as long as this dialog.
     * The registry result is cast to ComponentBase, and the cast throws if it is another type.
     */
    override val viewModel: StatusDescriptionViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            val statusDescriptionComponent: ComponentBase =
                InjectionRegistry.getComponent(this@StatusDescriptionDialogFragment, StatusDescriptionComponentFactory) as ComponentBase
            ViewModelFactoryProvider(statusDescriptionComponent.viewModels())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, so the view already exists when keyboard observation
        // starts.
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes this wrapper each time stateFlow emits a new
        // StatusDescriptionViewState.
        val composeState by viewModel.stateFlow.collectAsState()
        StatusDescriptionScreen(state = composeState, onAction = viewModel::onAction)
    }
}
