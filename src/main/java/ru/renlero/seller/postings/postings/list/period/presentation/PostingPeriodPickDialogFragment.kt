/*
 * Shows the period pick dialog as Compose content. The view model is created lazily through a
 * factory built from the postings DI component. Its state flow is collected and rendered by
 * PostingStatusPickScreen, and user actions go back to onAction.
 */
package ru.renlero.seller.postings.postings.list.period.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import component.PostingsComponentKey as PostingsComponentFactory
import viewmodel.ComponentBase
import injection.ViewModelFactoryProvider
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment

class PostingPeriodPickDialogFragment :
    ComposeDialogFragment<PostingPeriodPickViewState, PostingPeriodPickAction>() {

    /**
     * The registry result is cast to ComponentBase, and the cast throws if the component is of
     * another type.
     */
    private val viewModelProvider by viewModels<PostingPeriodPickViewModel> {
        ViewModelFactoryProvider(
            (InjectionRegistry.getComponent(this, PostingsComponentFactory) as ComponentBase)
                .viewModelProviders()
        )
    }

    override val viewModel get() = viewModelProvider

    @Composable
    override fun Content() {
        // Recomposes the screen each time stateFlow emits a new view state.
        val state by viewModelProvider.stateFlow.collectAsState()

        PostingStatusPickScreen(
            state = state,
            onAction = viewModelProvider::onAction
        )
    }
}
