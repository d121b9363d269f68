package ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import injection.Injector
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment

class ArbitrationPostingListFragment : ComposeFragment<ArbitrationPostingListViewState, ArbitrationPostingListAction>() {

    // The factory is built from the view model providers of the component registered for this fragment
    override val viewModel by viewModels<ArbitrationPostingListViewModel> {
        // This cast throws if the component registered under PostingsComponentKey is not a
        // ComponentBase.
        val component = Injector.Components.get(this, PostingsComponentKey) as ComponentBase
        ViewModelFactory(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        // Reading the collected state's value makes this wrapper recompose on every new state.
        val state = viewModel.stateFlow.collectAsState().value
        ArbitrationPostingListScreen(
            state = state,
            onAction = viewModel::onAction
        )
    }
}

@Preview
@Composable
private fun ArbitrationPostingListFragmentPreview() {
    ArbitrationPostingListScreenPreview()
}
