/*
 * Hosts the arbitration multi-select screen on top of ComposeFragment. The view model comes from a
 * factory built from the component's providers. Its state flow drives the shared
 * PostingMultiSelectScreen composable. Both UI actions and the system back press are routed into
 * that same view model's onAction. The base fragment reaches the view model through the viewModel
 * override, so the fragment and its base share one instance.
 */
package ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import ui.layout.attr.ComponentStore
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectScreen
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectScreenPreview
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

class ArbitrationMultiSelectFragment : ComposeFragment<PostingMultiSelectState, PostingMultiSelectAction>() {

    // The factory is built from the view model providers of the component found for this fragment
    private val arbitrationViewModel: ArbitrationMultiSelectViewModel by viewModels {
        // The cast throws ClassCastException if the component found is not a ComponentBase.
        MapViewModelFactory(
            (ComponentStore.get(this, PostingsComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    /**
     * Returns the same lazily created arbitrationViewModel, so the base class never triggers a
     * second factory lookup or a different instance.
     */
    override val viewModel: FlowViewModel<PostingMultiSelectState, PostingMultiSelectAction>
        get() = arbitrationViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses are turned into a CloseScreen action, so closing goes through the view
        // model like a UI close action does.
        addBackPressedCallback {
            arbitrationViewModel.onAction(PostingMultiSelectAction.CloseScreen)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time stateFlow emits, and the delegate unwraps
        // the current value for the screen.
        val viewState by arbitrationViewModel.stateFlow.collectAsState()
        PostingMultiSelectScreen(
            state = viewState,
            onAction = arbitrationViewModel::onAction,
        )
    }
}

/**
 * The preview renders only the shared screen preview, with no fragment, component or view model
 * involved.
 */
@Preview
@Composable
internal fun PostingMassSelectFragmentPreview() {
    PostingMultiSelectScreenPreview()
}
