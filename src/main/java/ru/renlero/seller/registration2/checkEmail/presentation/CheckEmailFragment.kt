/*
 * Hosts the Compose check-email screen and sends its actions to a view model built from the
 * registration component's factories. The screen has no state, so the state type is Unit, and
 * every action goes straight to CheckEmailViewModel.onAction.
 */
package ru.renlero.seller.registration2.checkEmail.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.createViewModelLazy
import componentkeys.RegistrationComponentKey as AppComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class CheckEmailFragment : ComposeFragment<Unit, CheckEmailAction>() {

    override val viewModel: CheckEmailViewModel by createViewModelLazy(
        CheckEmailViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        {
            // Runs only when the view model is first created; the registry entry under the
            // registration key must be a ComponentBase, or the cast throws ClassCastException.
            ViewModelFactoryProvider(
                (InjectionRegistry.Default.get(this, AppComponentKey) as ComponentBase)
                    .viewModelFactories()
            )
        }
    )

    @Composable
    override fun ScreenWrapper() = CheckEmailScreen(onAction = viewModel::onAction)
}
