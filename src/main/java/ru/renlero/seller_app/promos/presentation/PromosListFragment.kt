/*
 * Shows the promos list screen and turns its user actions into view model calls and navigation.
 * While the screen is composed, it watches a signal in the current back stack entry's saved state;
 * when the signal fires and the view model's filter differs from the one held in state, it copies
 * the filter into state and reloads every tab. Scrolling asks for the next page only when
 * isLoadMoreNeeded says so.
 */
package ru.renlero.seller_app.promos.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import pagination.isLoadMoreNeeded
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.SignalEvent

class PromosListFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<PromosListState, PromosAction>() {

    /**
     * The view model is created through the injected factory and scoped to this fragment.
     */
    override val viewModel by viewModels<PromosListViewModel> { appViewModelFactory }

    @Composable
    override fun ScreenWrapper() {
        val entry = findNavController().currentBackStackEntry
        val savedStateHandle = entry?.savedStateHandle
        if (entry != null && savedStateHandle != null) {
            // Keyed on the entry, so a new back stack entry disposes the old observer and
            // registers a fresh one.
            DisposableEffect(entry) {
                val liveData = savedStateHandle.getLiveData<SignalEvent>("signal_filter_changed")
                val observer = Observer<SignalEvent> {
                    // Acts only when getContentIfNotHandled returns a non-null value.
                    if (it.getContentIfNotHandled() != null) {
                        // Проверяем, что фильтр реально изменился
                        if (viewModel.filter.value != viewModel.currentState.filter) {
                            // After this copy, the check above stays false until the view model's
                            // filter changes again, so repeated signals with the same filter cause
                            // no reload.
                            viewModel.setState(viewModel.currentState.copy(filter = viewModel.filter.value))
                            // Each tab is reloaded as a refresh, starting from the first page.
                            viewModel.currentState.tabs.forEach { tab ->
                                viewModel.loadTab(tab.tag, isRefresh = true)
                            }
                        }
                    }
                }
                // Observing with the entry as lifecycle owner delivers values only while that
                // entry is active.
                liveData.observe(entry, observer)
                onDispose { liveData.removeObserver(observer) }
            }
        }
        PromosListScreen(
            state = viewModel.state.collectAsState().value,
            onAction = {
                with(viewModel) {
                    when (it) {
                        PromosAction.Refresh -> refresh()
                        is PromosAction.LoadTab -> loadTab(it.tag, isRefresh = true)
                        is PromosAction.ScrollToTab -> {
                            val tab = currentState.tab(it.tag)
                            // Uses the tab's loaded count and the scrolled index to decide whether
                            // to fetch the next page.
                            if (isLoadMoreNeeded(paginator, tab.pagination.loadedCount, it.index)) {
                                loadTab(tab.tag, isRefresh = false)
                            }
                        }
                        is PromosAction.ReloadTab -> loadTab(it.tag, isRefresh = false)
                        PromosAction.OpenFilter -> navigate(PromosListFragmentDirections.toPromosFilterDialog())
                        is PromosAction.OpenPromo -> navigate(PromosListFragmentDirections.toPromosDetailsFragment(it.id))
                    }
                }
            }
        )
    }
}
