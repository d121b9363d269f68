package ru.renlero.seller.postings.postings.split.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import factory.ViewModelFactory
import factory.ViewModelFactoryProvider
import injection.InjectionRegistry
import ru.renlero.seller.postings.postings.split.master.presentation.widgets.PostingSplitScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class PostingSplitFragment : ComposeFragment<PostingSplitViewState, PostingSplitAction>() {

    // Фабрика собирается из набора фабрик компонента, найденного для фрагмента по ключу
    private val viewModel by viewModels<PostingSplitViewModel> {
        ViewModelFactory(
            (InjectionRegistry.get(this, PostingsComponentKey) as ViewModelFactoryProvider).viewModelFactories
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back press is sent to the view model as BackButtonPressed, so the view model decides how
        // the screen reacts.
        addBackPressedCallback { viewModel.onAction(PostingSplitAction.BackButtonPressed) }
    }

    @Composable
    override fun ScreenWrapper() {
        // Collecting the state flow as Compose state recomposes the screen on each new view state.
        val viewState by viewModel.stateFlow.collectAsState()
        PostingSplitScreen(
            viewState = viewState,
            handleViewEvent = viewModel::onAction
        )
    }

    /**
     * Returns the same instance the screen reads state from, so the base class and Compose share
     * one view model.
     */
    override fun getViewModel(): FlowViewModel<PostingSplitViewState, PostingSplitAction> =
        viewModel
}
