/*
 * Hosts the organization list screen inside a dialog fragment. The view model is created lazily
 * through a factory built from the registration component's providers. Its state flow is collected
 * as Compose state, and user actions go straight back to it. A nested-scroll interop connection
 * links the Compose content's scrolling with the fragment's view hierarchy.
 */
package ru.renlero.seller.registration2.organizationList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import injection.ComponentInjector
import componentkeys.RegistrationComponentKey as FeatureComponentKey
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class OrganizationListDialogFragment : ComposeDialogFragment<OrganizationListViewState, OrganizationListAction>() {

    override val viewModel: OrganizationListViewModel by viewModels {
        // The factory is built from the view model providers of the component resolved for this fragment
        val component = ComponentInjector.getComponent(this, FeatureComponentKey) as ViewModelComponent
        ViewModelFactory(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        // Each emitted state recomposes the screen, and actions are forwarded by method reference
        // with no extra handling.
        OrganizationListScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction,
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection())
        )
    }
}
