package ru.renlero.seller.postings.postings.soldaRen.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.ComponentProvider
import navigation.SoldaRenDestination
import component.PostingsComponentKey
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ViewModelFactoryProvider
import viewmodel.ComponentBase

class SoldaRenFragment : ComposeFragment<SoldaRenViewState, SoldaRenAction>() {

    /**
     * The factory comes from the postings component's view model providers. The cast throws if
     * that component is not a ComponentBase.
     */
    private val viewModel: SoldaRenViewModel by viewModels(
        factoryProducer = {
            ViewModelFactoryProvider(
                (ComponentProvider.Default.get(this, PostingsComponentKey) as ComponentBase)
                    .viewModelProviders(),
            )
        },
    )

    private val navArgs by navArgs(SoldaRenDestination)

    override fun getViewModel(): FlowViewModel<SoldaRenViewState, SoldaRenAction, *> = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sent from onCreate, so it runs again after recreation. The retained view model then
        // receives the same arguments a second time.
        viewModel.onAction(action = SoldaRenAction.ArgumentsTaken(navArgs as ScreenArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Called after super.onViewCreated, once the view exists.
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on every new view state. Actions go straight to the
        // view model.
        SoldaRenScreen(
            viewState = viewModel.viewState.collectAsState().value,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
private fun SoldaRenFragmentReadModePreview() {
    SoldaRenScreenReadModePreview()
}

@Composable
private fun SoldaRenFragmentWriteModePreview() {
    SoldaRenScreenWriteModePreview()
}
