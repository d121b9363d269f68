/*
 * Hosts the reviews Compose screen inside a view binding and sends both user actions and results
 * returned by other navigation destinations into one view model. The screen redraws from the view
 * model's viewStateHolder LiveData. onViewCreated subscribes to four keys on the current back
 * stack entry's saved state handle, and each key becomes a ReviewsAction.
 */
package ru.renlero.seller_app.reviews.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import databinding.FragmentReviewsBinding
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment
import ru.renlero.seller_app.core.base.Event
import ru.renlero.seller_app.core.base.SignalEvent
import ru.renlero.uikit.theme.OzonTheme

class ReviewsFragment(
    appViewModelFactory: AppViewModelFactory,
) : BaseFragment() {

    /**
     * The factory passed to the constructor decides how ReviewsViewModel is built.
     */
    override val viewModel by viewModels<ReviewsViewModel> { appViewModelFactory }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentReviewsBinding.inflate(inflater, container, false).apply {
            // Disposes the composition when the view tree's lifecycle owner, which for a fragment
            // is its view lifecycle, is destroyed.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            composeView.setContent {
                OzonTheme {
                    // ReviewsState() is shown until the LiveData emits its first value.
                    val state by viewModel.viewStateHolder.observeAsState(ReviewsState())
                    ReviewsScreen(
                        state = state,
                        onAction = viewModel::onAction,
                    )
                }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results handed back by other destinations, observed for the lifetime of this fragment's view
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<SignalEvent>("sort_by_selected_key").observe(viewLifecycleOwner) { signalEvent ->
                signalEvent.getContentIfNotHandled()?.let {
                    // The content itself is ignored, so any unhandled content triggers
                    // SortBySelected.
                    viewModel.onAction(ReviewsAction.SortBySelected)
                }
            }
        }

        // With no current back stack entry this subscription is skipped. The payload is cast
        // inside the observer classes, which log any type mismatch instead of throwing.
        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Event<Boolean>>("confirm_filter_selection").observe(viewLifecycleOwner, ConfirmFilterObserver(this))
        }

        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Event<String>>("review_read_success_key").observe(viewLifecycleOwner, ReviewReadObserver(this))
        }

        NavHostFragment.findNavController(this).currentBackStackEntry?.let { entry ->
            entry.savedStateHandle.getLiveData<Event<String>>("review_processed_success_key").observe(viewLifecycleOwner, ReviewProcessedObserver(this))
        }
    }
}
