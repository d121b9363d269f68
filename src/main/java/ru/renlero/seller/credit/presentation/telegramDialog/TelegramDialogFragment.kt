/*
 * Shows the Telegram dialog as a Compose dialog fragment. Its view model comes from a factory
 * built from the credit component's providers, and the screen's actions are passed to that view
 * model.
 */
package ru.renlero.seller.credit.presentation.telegramDialog

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import creditdi.CreditComponentKey
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ComponentBase
import viewmodels.ViewModelFactoryProvider

class TelegramDialogFragment() : ComposeDialogFragment<Unit, TelegramDialogAction>() {

    /**
     * Created lazily on first use. The cast throws if the registry returns a component that is not
     * a ComponentBase.
     */
    override val viewModel by viewModels<TelegramDialogViewModel> {
        ViewModelFactoryProvider(
            (InjectionRegistry.instance.getComponent(this, CreditComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        TelegramDialogScreen(
            onAction = viewModel::onAction
        )
    }
}
