/*
 * Hosts the review detail screen as a Compose fragment backed by an injected view model. It passes
 * the navigation arguments to the view model once, at creation. On each recomposition it then
 * reads the view model's current state, draws the screen with it, and sends user actions back
 * through onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import component.ReviewsComponentKey
import ui.layout.attr.injectViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard

class ReviewDetailFragment : ComposeFragment<ReviewDetailViewState, ReviewDetailAction>() {

    override val viewModel: ReviewDetailViewModel by injectViewModel(ReviewsComponentKey)

    private val navArgs by navArgs(ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewDetailScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is sent in onCreate, so the view model has its arguments before the view exists and
        // before any state is collected.
        viewModel.onAction(ReviewDetailAction.OnArgumentsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Keyboard observation starts before the base class sets up the view.
        observeKeyboard()
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback { viewModel.onAction(ReviewDetailAction.ScreenOpened) }
    }

    @Composable
    override fun ScreenWrapper() {
        val state = viewModel.stateFlow.collectAsState().value
        ReviewDetailScreen(
            state,
            viewModel::onAction
        )
        ReportReviewDetailTotalTime(state, viewModel)
    }
}
