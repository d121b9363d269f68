/*
 * Hosts the review filter dialog. Its view model is built by a factory fed from the view model
 * providers of the component found for this fragment. The Compose content draws ReviewFilterScreen
 * from the view model's state and sends user actions to a ReviewFilterActionHandler.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import componentlookup.DefaultComponentLookup
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodelcomponent.ViewModelsComponent
import viewmodelfactory.ViewModelFactory
import viewmodelinjection.ComponentHolder

class RedesignReviewFilterDialogFragment : ComposeDialogFragment<ReviewFilterState, RedesignReviewFilterAction>() {
    /**
     * viewModels creates the instance lazily on first access, so the factory runs only then; the
     * cast throws if the found component is not a ViewModelsComponent.
     */
    override val viewModel: ReviewFilterViewModel by viewModels(
        factoryProducer = {
            // View models are created from the providers of the component found for this fragment
            val providers = (ComponentHolder.getComponent(this, DefaultComponentLookup) as ViewModelsComponent)
                .viewModelProviders()
            ViewModelFactory(1, providers)
        },
    )

    @Composable
    override fun ScreenWrapper() {
        // collectAsState subscribes to the state flow, so each new state recomposes the screen;
        // each recomposition also builds a new handler object.
        ReviewFilterScreen(
            state = viewModel.state.collectAsState().value,
            action = ReviewFilterActionHandler(viewModel),
        )
    }
}
