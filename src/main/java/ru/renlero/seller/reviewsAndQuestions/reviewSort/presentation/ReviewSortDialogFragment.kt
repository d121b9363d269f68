package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import ui.layout.attr.InjectionRegistry
import component.ReviewsComponentKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class ReviewSortDialogFragment : ComposeDialogFragment<ReviewSortViewState, ReviewSortAction>() {

  override val viewModel: ReviewSortViewModel by run {
    // The fragment itself owns the view model store; resolved lazily on first access.
    val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    createViewModelLazy(
      ReviewSortViewModel::class,
      { owner.value.viewModelStore },
      {
        (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
          ?: CreationExtras.Empty
      },
      {
        // Throws ClassCastException if the component found for ReviewsComponentKey is not a
        // ViewModelFactoryProvider.
        val component = InjectionRegistry.getComponent(this, ReviewsComponentKey) as ViewModelFactoryProvider
        ViewModelFactory(component.viewModelProviders())
      }
    )
  }

  @Composable
  override fun ScreenWrapper() {
    val viewState = viewModel.stateFlow.collectAsState().value
    ReviewSortScreen(viewState) {
      // A null selection means no sort was chosen, and the stored sort is left unchanged.
      if (it != null) {
        // The new sort is stored before the selection key is sent.
        viewModel.reviewsRepository.setSortOrder(it)
        viewModel.screenRouter.sendSignal("sort_by_selected_key")
      }
      // Any selection closes the screen.
      viewModel.onAction(ReviewSortAction.OnItemSelected(null))
    }
  }
}
