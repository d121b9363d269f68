/*
 * Hosts the full promo info screen in a fragment: the screen reads promo info straight from the
 * view model's in-memory storage and sends user actions back through onAction.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import componentkeys.PromoListComponentKey
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment

class PromoDetailFullInfoFragment():
    ComposeFragment<Unit, PromoDetailFullInfoAction>()  {

    // The factory is built from the view model providers of this fragment's DI component.
    override val viewModel: PromoDetailFullInfoViewModel by viewModels {
        // The cast assumes the component registered under PromoListComponentKey is a
        // ComponentBase; any other type throws ClassCastException.
        val component = InjectionRegistry.instance.getComponent(this, PromoListComponentKey) as ComponentBase
        ViewModelFactory(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        // Throws IllegalStateException when detailInfo is still null, so the storage must be
        // filled before this screen is composed.
        PromoDetailFullInfoScreen(
            info = viewModel.promoDetailDataInMemoryStorage.detailInfo
                ?: error("Данные не инициализированы"),
            onAction = viewModel::onAction,
        )
    }
}
