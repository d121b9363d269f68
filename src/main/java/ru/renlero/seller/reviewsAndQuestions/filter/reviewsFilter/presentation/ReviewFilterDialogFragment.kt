/*
 * Hosts the review filter screen in a dialog. It gets its view model through injectViewModel with
 * the filter component key and exposes it as the base class's FlowViewModel. It then renders
 * ReviewFilterScreen from the collected state and forwards each user action to onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import component.ReviewsComponentKey as ReviewsFilterComponentKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import xy.injectViewModel

class ReviewFilterDialogFragment : ComposeDialogFragment<ReviewsFilterViewState, ReviewFilterAction>() {

    private val reviewFilterViewModel by injectViewModel<ReviewFilterDialogViewModel>(ReviewsFilterComponentKey)

    override val viewModel: FlowViewModel<ReviewsFilterViewState, ReviewFilterAction>
        get() = reviewFilterViewModel

    @Composable
    override fun ScreenWrapper() {
        // collectAsState makes the screen recompose whenever stateFlow emits a new
        // ReviewsFilterViewState.
        ReviewFilterScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
