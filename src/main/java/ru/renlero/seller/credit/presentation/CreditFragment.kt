/*
 * Shows the credit screen inside a fragment, passing every FaqVO entry as the question list and
 * routing the screen's BottomBarItem events to the view model's onAction.
 */
package ru.renlero.seller.credit.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import creditdi.CreditComponentKey as FragmentComponentProvider
import ru.renlero.seller.credit.presentation.models.FaqVO
import ru.renlero.seller_app.core.base.ComposeFragment
import xy.InjectionRegistry
import viewmodel.ComponentBase
import yy.ViewModelFactoryProvider

class CreditFragment : ComposeFragment<Unit, BottomBarItem>() {

    // The factory is built from the view model providers of the injected fragment component
    override val viewModel: CreditViewModel by viewModels {
        // The component from InjectionRegistry is cast to ComponentBase; any other type throws
        // ClassCastException on first viewModel access.
        ViewModelFactoryProvider(
            (InjectionRegistry.instance.get(this, FragmentComponentProvider) as ComponentBase).viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        CreditScreen(
            questionAnswerList = FaqVO.values(),
            onAction = viewModel::onAction,
        )
    }
}
