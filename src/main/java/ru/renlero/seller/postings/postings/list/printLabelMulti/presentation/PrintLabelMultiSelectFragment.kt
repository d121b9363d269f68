/*
 * Hosts the multi-select postings screen for label printing in a Compose-based fragment. The view
 * model is created lazily, on first access, by a factory built from the view model providers of
 * the component stored under PostingsComponentKey. The cast needs that component to be a
 * ComponentBase, or it throws at that moment. State goes from viewModel.stateFlow into
 * PostingMultiSelectScreen. Screen actions and the system back press both reach the same onAction
 * entry point.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers

import component.PostingsComponentKey

import ui.layout.attr.ComponentStore

import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectScreen
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

import viewmodel.ComponentBase
import viewmodel.MapViewModelFactory

class PrintLabelMultiSelectFragment : ComposeFragment<PostingMultiSelectState, PostingMultiSelectAction>() {
    override val viewModel: PrintLabelMultiSelectViewModel by viewModels(
        factoryProducer = {
            // Builds the factory from the view model map of the component attached to this fragment
            MapViewModelFactory(
                (ComponentStore.get(this, PostingsComponentKey) as ComponentBase).viewModelProviders()
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A back press becomes a CloseScreen action, so the view model handles closing the same
        // way as the screen's own close action.
        addBackPressedCallback {
            viewModel.onAction(PostingMultiSelectAction.CloseScreen)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        PostingMultiSelectScreen(
            state = CoreHelpers.collectAsState(viewModel.stateFlow).value,
            onAction = viewModel::onAction
        )
    }
}
