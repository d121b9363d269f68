/*
 * Hosts the review media screen and bridges it to its view model. The view model comes from the
 * reviews component, receives the navigation arguments in onCreate, and exposes a state flow that
 * is rendered into ReviewMediaScreen. Actions from the UI go back to onAction.
 */
package ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import ui.layout.attr.injectViewModel
import component.ReviewsComponentKey
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment

class ReviewMediaFragment : ComposeFragment<ReviewMediaViewState, ReviewMediaAction>() {

    override val viewModel: ReviewMediaViewModel by injectViewModel(ReviewsComponentKey)

    private val navArgs: NavArgs<*> by navArgs(ru.renlero.seller.reviewsAndQuestions.core.navigation.ReviewMediaScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // markScreenReady reads arguments, so it has to be set here before then.
        viewModel.arguments = navArgs
    }

    @OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)
    @Composable
    override fun ScreenWrapper() {
        ReviewMediaScreen(state = viewModel.stateFlow.collectAsState().value, onAction = viewModel::onAction)
    }
}
