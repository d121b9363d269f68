/*
 * Compose-based fragment that shows the campaign list. It gets its view model from a factory built
 * from the advertising component in ComponentStore. It starts a reload each time it starts. It
 * renders the view model's state flow through EvdaLiaListScreen and sends user actions back to
 * onAction. The same state is also passed to ReportEvdaLiaListTotalTime.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import com.google.android.play.core.appupdate.UiHelpers
import ui.layout.attr.ComponentStore
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.ViewModelComponent
import vmfactory.ViewModelFactoryProvider

class EvdaLiaListFragment: ComposeFragment<EvdaLiaListViewState, EvdaLiaListEvent>() {
    /**
     * The view model is scoped to this fragment's own store, so it survives configuration changes
     * but not the fragment's removal. The factory is looked up only when the view model is first
     * created.
     */
    override val viewModel: EvdaLiaListViewModel by run {
        val ownerProducer: () -> Fragment = { this }
        // The view model store owner is resolved lazily on first access
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() as ViewModelStoreOwner }
        createViewModelLazy(
            EvdaLiaListViewModel::class,
            storeProducer = { ownerLazy.value.viewModelStore },
            extrasProducer = {
                (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                val component = ComponentStore.getComponent(this, UiHelpers.advertisingComponentKey) as ViewModelComponent
                ViewModelFactoryProvider(component.viewModelProviders())
            },
        )
    }

    /**
     * Sending OnRetryLoad on every start reloads the list whenever the screen becomes visible
     * again, for example after returning from another screen.
     */
    override fun onStart() {
        super.onStart()
        viewModel.onAction(EvdaLiaListEvent.OnRetryLoad)
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new state emitted by the flow recomposes both the screen and the timing reporter
        // below.
        val state = CoreHelpers.collectAsState(viewModel.stateFlow)

        EvdaLiaListScreen(
            viewState = state.value,
            onAction = viewModel::onAction,
            )

        ReportEvdaLiaListTotalTime(state = state.value, viewModel = viewModel)
    }
}
