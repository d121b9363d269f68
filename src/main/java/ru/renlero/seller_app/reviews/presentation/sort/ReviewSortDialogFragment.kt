/*
 * Shows the review sort picker as a fragment whose view is an inflated binding holding a Compose
 * view. The view model comes from the injected factory. Its state LiveData is observed inside the
 * composition and redraws the list on each emission. Each row tap goes to the view model's
 * onItemSelected.
 */
package ru.renlero.seller_app.reviews.presentation.sort

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import databinding.ReviewSortDialogBinding
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.BaseFragment2
import ru.renlero.uikit.theme.OzonTheme

internal class ReviewSortDialogFragment(
    appViewModelFactory: AppViewModelFactory
) : BaseFragment2() {

    override val viewModel by viewModels<ReviewSortDialogViewModel> { appViewModelFactory }

    override fun onCreateViewBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        val binding = ReviewSortDialogBinding.inflate(inflater, parent, false)

        binding.composeView.apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, so it
            // follows the fragment's view lifecycle rather than window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                OzonTheme {
                    // A fresh ReviewSortState() is rendered until the LiveData holds its first
                    // value.
                    val state by viewModel.state.observeAsState(ReviewSortState())
                    ReviewSortScreen(
                        state = state,
                        onItemSelected = viewModel::onItemSelected
                    )
                }
            }
        }

        return binding
    }
}
