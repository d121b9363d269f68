/*
 * Hosts the promotion info screen in a dialog fragment and passes the screen's actions to a view
 * model that the fragment creates lazily on first access.
 */
package ru.renlero.seller.evdaLia.promotionInfo

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.play.core.appupdate.UiHelpers
import ui.layout.attr.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class PromotionInfoDialogFragment : ComposeDialogFragment<Unit, PromotionInfoAction>() {

    @Composable
    override fun ScreenWrapper() {
        // The screen gets no state here, since the fragment's state type is Unit, so only actions
        // flow out to the view model.
        PromotionInfoScreen(onAction = viewModel::onAction)
    }

    // The factory is built from the view model providers of the component injected for this fragment
    override val viewModel: FlowViewModel<Unit, PromotionInfoAction> by viewModels<PromotionInfoViewModel> {
        // The cast throws if the looked-up component is not a ComponentBase.
        ViewModelFactoryProvider(
            (InjectionRegistry.registry.component(this, UiHelpers.advertisingComponentKey) as ComponentBase).viewModelProviders()
        )
    }
}
