/*
 * Shows the posting detail Compose screen in a fragment backed by PostingDetailViewModel. In
 * onCreate the navigation args go to the view model as OnArgsTaken. In onViewCreated, keyboard
 * observation starts and back presses are forwarded as OnBackClicked. renderContent collects the
 * view model's state, draws the screen with onAction as its callback, and reports request timing.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentStore
import component.PostingsComponentKey
import app.posting.screen.PostingDetailScreen as PostingDetailScreenKey
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.PostingDetailScreen
import ru.renlero.seller.postings.postings.detail.master.presentation.widgets.PostingDetailScreenPreview
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.MapViewModelFactory
import viewmodel.ComponentBase

class PostingDetailFragment : ComposeFragment<PostingDetailViewState, PostingDetailEvent>() {
    // The view model is created from the factories of the postings component.
    override val viewModel: PostingDetailViewModel by viewModels(
        factoryProducer = {
            val component = ComponentStore.get(this, PostingsComponentKey) as ComponentBase
            MapViewModelFactory(component.viewModelProviders())
        }
    )
    private val navArgs: ScreenArgs<PostingDetailScreenKey> by navArgs(PostingDetailScreenKey)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent in onCreate, before any view or content exists, so the view model has the screen
        // args before the first render; a recreated fragment sends them again.
        viewModel.onAction(PostingDetailEvent.OnArgsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
        addBackPressedCallback { viewModel.onAction(PostingDetailEvent.OnBackClicked) }
    }

    @Composable
    override fun renderContent() {
        // collectAsState recomposes this function on every stateFlow emission, so the screen and
        // the timing report get the same latest state.
        val state by viewModel.stateFlow.collectAsState()
        PostingDetailScreen(state, viewModel::onAction)
        // Runs after the screen on each recomposition and gets the whole view model, not only the
        // action callback.
        ReportPostingDetailRequestTotalTime(state, viewModel)
    }
}

/**
 * Renders only the screen's own preview, with no fragment or view model behind it.
 */
@Preview
@Composable
private fun PostingDetailFragmentPreview() {
    PostingDetailScreenPreview()
}
