/*
 * Dialog fragment that shows the continue-on-site screen and forwards each of its actions to
 * ContinueOnSiteViewModel. The view model is created lazily through a factory built from the view
 * model providers of the default-scope component, which is looked up in the injection registry for
 * this fragment.
 */
package ru.renlero.seller.registration2.countryList.presentation.continueOnSite

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import components.ComponentScopes
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class ContinueRegistrationOnSiteFragment : ComposeDialogFragment<Unit, ContinueOnSiteAction>() {
    @Composable
    override fun ScreenWrapper() {
        ContinueRegistrationOnSiteScreen(
            onAction = viewModel::onAction
        )
    }

    override val viewModel: ContinueOnSiteViewModel by viewModels(
        factoryProducer = {
            val component = InjectionRegistry.instance.get(this, ComponentScopes.DEFAULT) as ComponentBase
            ViewModelFactoryProvider(component.viewModelProviders())
        }
    )
}
