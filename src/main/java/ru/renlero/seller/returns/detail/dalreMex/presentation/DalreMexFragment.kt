/*
 * Hosts the return decision screen in a fragment: navigation arguments go to the view model once
 * in onCreate, and the Compose content renders the state the view model publishes, sending user
 * actions back through onAction.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import returnsdi.ReturnsComponentKey
import ui.layout.attr.injectViewModel
import app.navigation.screens.DalreMexScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

class DalreMexFragment : ComposeFragment<DalreMexState, DalreMexAction>() {

    override val viewModel by injectViewModel<DalreMexViewModel>(ReturnsComponentKey)
    private val navArgs by navArgs(DalreMexScreen.instance)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate rather than onViewCreated, so the arguments reach the view model
        // before any view or state collection exists.
        viewModel.onAction(DalreMexAction.OnArgsTaken(navArgs))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addBackPressedCallback { viewModel.onAction(DalreMexAction.RetryAction) }
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
        // the screen stops collecting state once it is no longer visible.
        val state by viewModel.state.collectAsStateWithLifecycle()
        DecisionScreen(state, viewModel::onAction)
    }
}
