/*
 * Hosts the continue-on-site screen in a Compose dialog fragment and routes every tap from it to
 * ContinueOnSiteViewModel through its onAction method.
 */
package ru.renlero.seller.registration.countryList.presentation.continueOnSite

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import component.DefaultComponentKey
import ui.layout.attr.Injector
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory

class ContinueRegistrationOnSiteFragment : ComposeDialogFragment<Unit, ContinueRegistrationOnSiteAction>() {

    override val viewModel by viewModels<ContinueOnSiteViewModel>(
        factoryProducer = {
            val component = Injector.componentFinder.find(this, DefaultComponentKey) as ViewModelComponent
            ViewModelFactory(component.viewModelProviders())
        },
    )

    @Composable
    override fun ScreenWrapper() {
        ContinueRegistrationOnSiteScreen(viewModel::onAction)
    }

}
