/*
 * Forwards lifecycle events to the view model as actions and redraws the screen from its state
 * flow. All user input leaves through the view model's onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import component.ReviewsComponentKey
import ui.layout.attr.injectViewModel
import ru.renlero.seller.reviewsAndQuestions.core.navigation.QuestionDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard

/**
 * The question detail screen (QuestionDetailScreen): hands its arguments and the back press to
 * [QuestionDetailViewModel] and shows the [QuestionDetailScreen] composable of its state.
 */
internal class QuestionDetailFragment : ComposeFragment<QuestionDetailViewState, QuestionDetailAction>() {

    override val viewModel: QuestionDetailViewModel by injectViewModel(ReviewsComponentKey)

    private val navArgs by navArgs(QuestionDetailScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent after super.onCreate on each creation of the fragment, with the arguments the
        // fragment was opened with.
        viewModel.onAction(QuestionDetailAction.ArgumentsReceived(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        super.onViewCreated(view, savedInstanceState)
        // Registered once the view exists, so back presses reach the view model as BackClicked.
        addBackPressedCallback { viewModel.onAction(QuestionDetailAction.BackClicked) }
    }

    @Composable
    override fun renderContent() {
        // collectAsState recomposes on each new state, and the screen's actions go straight back
        // to the view model.
        QuestionDetailScreen(viewModel.stateFlow.collectAsState().value, viewModel::onAction)
    }
}
