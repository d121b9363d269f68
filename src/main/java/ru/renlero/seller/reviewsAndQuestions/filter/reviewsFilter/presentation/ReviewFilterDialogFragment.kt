package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentStore
import reviews.ReviewsFilterComponentKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodelfactory.ReviewsFilterComponent
import viewmodelfactory.ViewModelFactoryProvider

class ReviewFilterDialogFragment : ComposeDialogFragment<ReviewsFilterViewState, ReviewFilterAction>() {

    /**
     * The factory producer runs on first access of viewModel, so the component must already be in
     * the store by then; another type fails the cast.
     */
    private val viewModel by viewModels<ReviewFilterDialogViewModel> {
        // The view model providers come from the component resolved for this fragment
        val component = ComponentStore.instance.get(this, ReviewsFilterComponentKey) as ReviewsFilterComponent
        ViewModelFactoryProvider(component.reviewsFilterFragmentViewModelProviderMap())
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new value from stateFlow recomposes the screen.
        ReviewFilterScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }

    override fun getViewModel(): FlowViewModel = viewModel
}
