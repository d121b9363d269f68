/*
 * Shows the brands dialog with Compose: on creation it passes the navigation arguments to the view
 * model, then renders the view model's state with BrandsDialogScreen and sends screen actions back
 * to the same view model.
 */
package ru.renlero.seller.evdaLia.brands.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import ru.renlero.seller.evdaLia.core.navigation.EvdaLiaScreens
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.di.injectViewModel

internal class BrandsDialogFragment :
    ComposeDialogFragment<BrandsDialogViewState, BrandsDialogAction>() {
    private val navArgs by navArgs(EvdaLiaScreens.BrandsDialog)
    override val viewModel: BrandsViewModel by injectViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, which precedes view creation, so the view model has the arguments
        // before ScreenWrapper first collects state.
        viewModel.onAction(BrandsDialogAction.OnArgumentsTaken(navArgs))
    }

    override fun onDestroyView() {
        // Dispatched on every view teardown, before the base class handles it.
        viewModel.onAction(BrandsDialogAction.OnRetry)
        super.onDestroyView()
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposes the screen whenever stateFlow emits a new state.
        val state by viewModel.stateFlow.collectAsState()
        BrandsDialogScreen(
            state = state,
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            onAction = viewModel::onAction,
        )
    }
}
