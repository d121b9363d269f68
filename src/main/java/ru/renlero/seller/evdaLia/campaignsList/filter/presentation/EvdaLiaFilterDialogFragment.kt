/*
 * Hosts the campaign-list filter screen in a compose dialog fragment. Its view model comes from a
 * factory built on the providers of the component stored under the advertising key. The base class
 * receives that same instance as its FlowViewModel.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels

import com.google.android.play.core.appupdate.UiHelpers

import ui.layout.attr.ComponentStore

import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel

import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class EvdaLiaFilterDialogFragment :
    ComposeDialogFragment<EvdaLiaFilterViewState, FilterAction>() {

    private val filterViewModel: EvdaLiaFilterViewModel by viewModels {
        ViewModelFactory((ComponentStore.getComponent(this, UiHelpers.advertisingComponentKey) as ViewModelComponent).viewModelProviders())
    }

    override val viewModel: FlowViewModel<EvdaLiaFilterViewState, FilterAction>
        get() = filterViewModel

    @Composable
    override fun ScreenWrapper() {
        EvdaLiaFilterScreen(
            state = filterViewModel.stateFlow.collectAsState().value,
            onAction = filterViewModel::onAction
        )
    }
}
