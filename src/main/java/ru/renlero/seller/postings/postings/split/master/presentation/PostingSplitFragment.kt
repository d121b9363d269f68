/*
 * Shows the posting split screen in Compose and wires it to its view model. Back presses and every
 * action from the screen go to the view model's onAction. The screen is redrawn from the view
 * model's state flow.
 */
package ru.renlero.seller.postings.postings.split.master.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import component.PostingsComponentKey
import ru.renlero.seller.postings.postings.split.master.presentation.widgets.PostingSplitScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ui.layout.attr.ComponentStore
import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

class PostingSplitFragment : ComposeFragment<PostingSplitViewState, PostingSplitEvent>() {

    // Фабрика собирается из набора фабрик компонента, найденного для фрагмента по ключу
    override val viewModel: PostingSplitViewModel by viewModels {
        MapViewModelFactory(
            (ComponentStore.get(this, PostingsComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses do not leave the screen directly. They are sent to the view model as
        // OnCloseClicked, the same path as the screen's own actions.
        addBackPressedCallback { viewModel.onAction(PostingSplitEvent.OnCloseClicked) }
    }

    @Composable
    override fun ScreenWrapper() {
        // The screen recomposes each time the view model's state flow emits a new state.
        val viewState by viewModel.stateFlow.collectAsState()
        PostingSplitScreen(
            state = viewState,
            onAction = viewModel::onAction
        )
    }
}
