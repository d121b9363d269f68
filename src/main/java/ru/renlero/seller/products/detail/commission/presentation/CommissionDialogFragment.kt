/*
 * Shows a product's commission screen as a Compose dialog backed by CommissionViewModel. In
 * onCreate the navigation arguments are copied into the view model's productId and warehouseType,
 * and an analytics id is chosen from the warehouse type. ScreenWrapper collects the view model's
 * state and renders CommissionScreen, sending user actions back to onAction. Three previews render
 * the screen with no message, a short message and a long one.
 */
package ru.renlero.seller.products.detail.commission.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import analytics2.AnalyticsApi
import app.productdetail.CommissionScreen as CommissionDestination
import components.ProductsComponentKey as CommissionFeatureKey
import injection.InjectionRegistry
import ru.renlero.seller.products.detail.commission.presentation.widgets.CommissionScreen
import ru.renlero.seller.products.detail.common.data.model.WarehouseType
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

internal class CommissionDialogFragment : ComposeDialogFragment<CommissionViewState, CommissionAction>() {
    /**
     * The view model is created lazily from the factories of the component registered under
     * CommissionFeatureKey, and the cast throws if that component is not a ComponentBase.
     */
    private val commissionViewModel: CommissionViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.Default.get(this, CommissionFeatureKey) as ComponentBase).viewModelFactories()
        )
    }

    private val navArgs by navArgs(CommissionDestination)

    override val viewModel get() = commissionViewModel

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val args = navArgs
        // These fields are set on every onCreate, including after recreation, so the view model
        // always carries the current arguments.
        commissionViewModel.productId = args.getArg(CommissionDestination.productIdArgument)
        // valueOf throws IllegalArgumentException when the argument does not name a WarehouseType
        // constant.
        commissionViewModel.warehouseType = WarehouseType.valueOf(args.getArg(CommissionDestination.typeNameArgument))
        // The when has no else branch, so a new WarehouseType constant stops compilation until it
        // is handled here. FBS and RFBS share one id.
        val userId = when (commissionViewModel.warehouseType) {
            WarehouseType.FBS,
            WarehouseType.RFBS -> "product_fbs_commission_curtain"

            WarehouseType.FBO -> "product_fbo_commission_curtain"
        }
        AnalyticsApi.setUserId(userId)
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState triggers recomposition on each new state, and the current value is read
        // on each pass.
        val state =
            commissionViewModel.stateFlow.collectAsState().value

        CommissionScreen(state, commissionViewModel::onAction)
    }
}

/**
 * Renders the default state with a no-op action handler.
 */
@Preview
@Composable
private fun CommissionScreenEmptyPreview() {
    OzonTheme {
        CommissionScreen(CommissionViewState(), {})
    }
}

@Preview
@Composable
private fun CommissionScreenShortContentPreview() {
    OzonTheme {
        CommissionScreen(CommissionViewState(infoMessage = InfoMessageViewState(message = UiText.PlainText("Комиссия за продажу"))), {})
    }
}

@Preview
@Composable
private fun CommissionScreenLongContentPreview() {
    OzonTheme {
        // A message long enough to wrap over several lines checks the layout under longer content.
        CommissionScreen(
            CommissionViewState(
                infoMessage = InfoMessageViewState(message = UiText.PlainText("Комиссия за продажу товара рассчитывается от цены товара с учётом всех скидок " +
                    "и зависит от категории товара, схемы работы и способа доставки покупателю")
            )),
            {}
        )
    }
}
