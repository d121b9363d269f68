/*
 * Hosts the return detail screen in a Compose fragment. It builds the view model through a factory
 * backed by the DI component and hands it the navigation arguments in onCreate. It then renders
 * the view model's state flow, routing screen events back through onAction and onDalreMexAction.
 */
package ru.renlero.seller.returns.detail.master.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import returnsdi.ReturnsComponentKey
import ui.layout.attr.InjectionRegistry
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller.returns.detail.master.presentation.widgets.ReturnDetailScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import app.navigation.screens.ReturnDetailScreen
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

internal class ReturnDetailFragment :
    ComposeFragment<ReturnDetailViewState, ReturnDetailAction>() {

    // The view model is built by a factory taken from the DI component bound to this fragment
    override val viewModel: ReturnDetailViewModel by run {
        // createViewModelLazy invokes this producer only when the lazy view model is first read.
        // The producer looks up the component registered for this fragment under
        // ReturnsComponentKey, and the cast throws if that entry is not a ComponentBase.
        val factoryProducer = {
            val component = InjectionRegistry.Components.get(this, ReturnsComponentKey) as ComponentBase
            ViewModelFactory(component.viewModelProviders())
        }
        // The store owner is the fragment itself. The safe cast falls back to empty creation
        // extras when the owner offers no default factory.
        val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
        createViewModelLazy(
            ReturnDetailViewModel::class,
            { owner.viewModelStore },
            {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer,
        )
    }
    private val navArgs = navArgs(ReturnDetailScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate on every fragment creation, so a recreated fragment sends
        // OnArgsTaken again.
        viewModel.onAction(ReturnDetailAction.OnArgsTaken(navArgs.value))
    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()

        ReturnDetailScreen(
            state = state,
            onAction = viewModel::onAction,
            onDalreMexAction = viewModel::onDalreMexAction,
        )
    }
}
