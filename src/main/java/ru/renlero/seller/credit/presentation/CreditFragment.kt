package ru.renlero.seller.credit.presentation

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import fragment.FragmentComponentProvider
import ru.renlero.seller.credit.presentation.models.FaqVO
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import xy.InjectionRegistry
import yy.ComponentBase
import yy.ViewModelFactoryProvider

/**
 * Screen state is Unit, so the screen only sends CreditAction events to the view model.
 */
class CreditFragment : ComposeFragment<Unit, CreditAction>() {

    // The factory is built from the view model providers of the injected fragment component
    private val viewModel: CreditViewModel by viewModels {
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

    override fun getViewModel(): FlowViewModel = viewModel
}
