/*
 * Shows a Compose dialog whose screen passes user actions to a view model, which is created lazily
 * through a factory built from the sign-in component that the injection registry resolves for this
 * fragment.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.ozonid

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import signindi.SignInComponentKey
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class OzonIdNotBoundDialogFragment : ComposeDialogFragment<Unit, OzonIdNotBoundAction>() {

    // The factory is built from the view model providers of the injected component.
    override val viewModel: OzonIdNotBoundViewModel by viewModels {
        // The resolved component must be a ComponentBase, or this cast throws a ClassCastException
        // when the view model is first accessed.
        val providers = (InjectionRegistry.Companion.injector.resolve(this, SignInComponentKey) as ComponentBase)
            .viewModelProviders()
        ViewModelFactoryProvider(providers)
    }

    @Composable
    override fun ScreenWrapper() {
        OzonIdNotBoundScreen(viewModel::onAction)
    }
}
