/*
 * Hosts the FAQ detail screen in a Compose dialog fragment. The view model is created lazily
 * through a factory built from the resolved component, and the base class reaches it through the
 * viewModel override. Its state flow drives FaqDetailScreen, and the screen's events go back to
 * onAction.
 */
package ru.renlero.seller.products.garmeZo.faqDetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ru.renlero.seller.products.garmeZo.faqDetail.widgets.FaqDetailScreen
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import components.ProductsComponentKey as FeatureComponentKey
import injection.InjectionRegistry
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class FaqDetailFragment : ComposeDialogFragment<FaqDetailViewState, FaqDetailAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment
    private val detailViewModel: FaqDetailViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.Holder.resolver.resolve(this, FeatureComponentKey) as ComponentBase)
                .viewModelFactories()
        )
    }

    override val viewModel: FlowViewModel<FaqDetailViewState, FaqDetailAction>
        get() = detailViewModel

    @Composable
    override fun ScreenWrapper() {
        // Recomposes the screen whenever the view model emits a new state.
        val viewState by detailViewModel.stateFlow.collectAsState()

        // Passing onAction as the callback routes every screen event to the view model.
        FaqDetailScreen(viewState, detailViewModel::onAction)
    }
}
