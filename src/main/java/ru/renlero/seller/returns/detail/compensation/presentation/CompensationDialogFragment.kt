/*
 * Shows the compensation dialog as a Compose screen backed by CompensationViewModel, whose factory
 * comes from the Returns DI component. On creation the fragment passes its navigation arguments to
 * the view model. It then renders CompensationScreen from the state flow and routes user actions
 * back to onAction.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import app.navigation.screens.CompensationDialogScreen
import returnsdi.ReturnsComponentKey
import ru.renlero.seller.returns.detail.compensation.presentation.widgets.CompensationScreen
import ru.renlero.seller.returns.detail.compensation.presentation.widgets.CompensationScreenPreview
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

internal class CompensationDialogFragment :
    ComposeDialogFragment<CompensationViewState, CompensationAction>() {

    /**
     * The factory is produced lazily on first access, and the cast requires the Returns component
     * to implement ViewModelFactoryProvider.
     */
    override val viewModel: CompensationViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                (InjectionRegistry.getComponent(this, ReturnsComponentKey) as ViewModelFactoryProvider)
                    .viewModelProviders()
            )
        }
    )

    private val navArgs: ScreenArgs<CompensationDialogScreen> by navArgs(CompensationDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the view model receives the arguments
        // again each time.
        viewModel.onAction(CompensationAction.OnArgumentsTaken(navArgs))
    }

    @Composable
    override fun ScreenWrapper() {
        // Collecting the flow as state recomposes the screen whenever the view model emits a new
        // state.
        val state: State<CompensationViewState> = viewModel.stateFlow.collectAsState()
        CompensationScreen(state.value, viewModel::onAction)
    }
}

@Preview
@Composable
private fun ComposeDialogFragmentPreview() {
    CompensationScreenPreview()
}
