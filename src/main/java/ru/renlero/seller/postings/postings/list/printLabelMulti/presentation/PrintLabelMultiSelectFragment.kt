package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import android.os.Bundle
import android.view.View

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels

import com.google.android.gms.internal.mlkit_vision_common.ua_2

import component.ComponentKey

import injection.InjectionRegistry

import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectAction
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectScreen
import ru.renlero.seller.postings.postings.list.multiSelect.presentation.PostingMultiSelectState
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback

import viewmodelfactory.ComponentBase
import viewmodelfactory.ViewModelFactoryProvider

/**
 * Print-label variant of the shared posting multi-select screen. It reuses that screen's state,
 * actions and composable, driven by PrintLabelMultiViewModel.
 */
class PrintLabelMultiSelectFragment : ComposeFragment<PostingMultiSelectState, PostingMultiSelectAction>() {
    /**
     * The cast throws ClassCastException if the stored component is not a ComponentBase.
     */
    private val viewModel: PrintLabelMultiViewModel by viewModels(
        factoryProducer = {
            // Builds the factory from the view model map of the component attached to this fragment
            ViewModelFactoryProvider(
                (InjectionRegistry.componentStore.getComponent(this, ComponentKey) as ComponentBase).viewModelMap()
            )
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press becomes a CloseScreen action, so the view model decides how the screen
        // closes.
        addBackPressedCallback {
            viewModel.onAction(PostingMultiSelectAction.CloseScreen)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        PostingMultiSelectScreen(
            state = ua_2.H(viewModel.stateFlow).value,
            actionListener = viewModel::onAction
        )
    }

    /**
     * Returns the same instance the screen observes, so the base class and the UI share one view
     * model.
     */
    override fun getViewModel(): FlowViewModel<PostingMultiSelectState, PostingMultiSelectAction> = viewModel
}
