/*
 * Hosts the posting list screen in a Compose fragment. The view model comes from the providers of
 * the component stored under PostingsComponentKey, its state flow drives the screen, and user
 * actions go back to its onAction.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels

import ui.layout.attr.ComponentStore
import component.PostingsComponentKey
import viewmodel.MapViewModelFactory
import viewmodel.ComponentBase

import ru.renlero.seller.postings.postings.list.master.presentation.widgets.PostingListScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel

class PostingListFragment : ComposeFragment<PostingListViewState, PostingListAction>() {

    /**
     * Built lazily on first access, so the component must already be in ComponentStore by then.
     */
    private val postingListViewModel: PostingListViewModel by viewModels {
        // The cast throws ClassCastException if the stored component does not implement
        // ComponentBase.
        val component = ComponentStore.get(this, PostingsComponentKey) as ComponentBase
        MapViewModelFactory(component.viewModelProviders())
    }

    override val viewModel: FlowViewModel<PostingListViewState, PostingListAction>
        get() = postingListViewModel

    @Composable
    override fun ScreenWrapper() {
        // Each new state recomposes both the screen and the timing reporter below.
        val state by postingListViewModel.stateFlow.collectAsState()

        PostingListScreen(
            state = state,
            onAction = postingListViewModel::onAction,
        )

        // Receives the same state snapshot as the screen.
        ReportPostingListRequestTotalTime(
            state = state,
            viewModel = postingListViewModel,
        )
    }
}
