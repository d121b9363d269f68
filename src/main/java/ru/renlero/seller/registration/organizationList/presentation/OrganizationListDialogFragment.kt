/*
 * Shows the organization list screen inside a dialog fragment and connects it to a view model: the
 * view model's state flow drives the UI, and its onAction receives user actions. The view model is
 * created lazily on first access, so the component lookup runs only then.
 */
package ru.renlero.seller.registration.organizationList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as MainComponentFactory
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class OrganizationListDialogFragment : ComposeDialogFragment<OrganizationListViewState, OrganizationListAction>() {

    // The factory is built from the view model providers of the component resolved for this fragment
    override val viewModel: OrganizationListViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Instance.getComponent(this, MainComponentFactory) as ComponentBase).viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        OrganizationListScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection(), null)
        )
    }
}
