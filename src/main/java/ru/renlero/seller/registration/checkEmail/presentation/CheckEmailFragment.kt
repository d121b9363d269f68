/*
 * Hosts the check-email screen in a fragment. The composable sends its actions straight to a view
 * model that is created lazily, and the base class gets that same instance through getViewModel.
 */
package ru.renlero.seller.registration.checkEmail.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as AppComponentHolder
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodels.ComponentBase
import viewmodels.ViewModelFactoryProvider

class CheckEmailFragment : ComposeFragment<Unit, CheckEmailAction>() {

    /**
     * The view model is built on first access. Its factory takes providers from the component that
     * the registry acquires for this fragment, and that component must be a ComponentBase for the
     * cast to succeed.
     */
    private val viewModel: CheckEmailViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Default.acquireComponent(this, AppComponentHolder) as ComponentBase).viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        CheckEmailScreen(
            onAction = viewModel::onAction
        )
    }

    override fun getViewModel(): FlowViewModel<Unit, CheckEmailAction> = viewModel
}
