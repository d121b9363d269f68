/*
 * Hosts the reviews-and-questions screen in a Compose fragment and picks the starting tab from a
 * deep-link intent kept in the fragment arguments. The view model receives that choice as a
 * tab-selection action, and its state flow then drives both the screen and the total-time
 * reporter.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import ui.layout.attr.injectViewModel
import component.ReviewsComponentKey as ReviewsAndQuestionsFeatureKey
import ru.renlero.seller_app.core.base.ComposeFragment
import app.events2.ScrollCapabilityProvider

internal class ReviewsAndQuestionsFragment : ComposeFragment<ReviewsAndQuestionsViewState, ReviewsAndQuestionsAction>() {

    override val viewModel: ReviewsAndQuestionsViewModel by injectViewModel(ReviewsAndQuestionsFeatureKey)

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Opens the questions tab when the screen is reached through a deep link to questions
        val isQuestionsTab = arguments?.let { bundle ->
            (if (ScrollCapabilityProvider.DEFAULT.canScrollRight()) {
                bundle.getParcelable(NavController.KEY_DEEP_LINK_INTENT, Intent::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable<Parcelable>(NavController.KEY_DEEP_LINK_INTENT) as? Intent
            })?.data?.path?.contains("questions")
        } ?: false
        // Missing arguments, intent, data or path all fall back to false and select REVIEWS; a
        // path such as "/feedback/questions/5" selects QUESTIONS.
        val tab = if (isQuestionsTab) Tabs.QUESTIONS else Tabs.REVIEWS
        // The tab is sent as its ordinal, so reordering Tabs changes the index sent.
        viewModel.onAction(ReviewsAction.SelectTab(tab.ordinal))
    }

    @Composable
    override fun renderContent() {
        // Each new state emitted by the flow recomposes both calls below with the same snapshot.
        val state by viewModel.stateFlow.collectAsState()
        ReviewsAndQuestionsScreen(state, viewModel::onAction)
        ReportReviewsTotalTime(state, viewModel)
    }
}
