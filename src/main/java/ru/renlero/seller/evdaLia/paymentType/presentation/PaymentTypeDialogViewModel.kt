/*
 * Backs the payment-type dialog. It keeps the navigation arguments delivered by ArgumentsTaken,
 * builds the option list when the screen is marked ready, and turns later actions into state
 * updates or router calls. markScreenReady reads the arguments, so ArgumentsTaken has to be
 * handled before it runs. The chosen type leaves the dialog only through Apply, as a router result
 * under a fixed key.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.UserRepositoryHolder
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.presentation.model.PaymentMethodTypeVO
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorPaymentTypeDialogScreen
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class PaymentTypeDialogViewModel(
    private val screenRouter: ScreenRouter,
    private val getPaymentTypesUseCase: UserRepositoryHolder
) : FlowViewModel<PaymentTypeDialogViewState, PaymentTypeDialogAction>(
    PaymentTypeDialogViewState()
) {
    override val screenName: String = "adv_campaign_payment_type_dialog"

    private var arguments: NavArgs<AlnoNorPaymentTypeDialogScreen> by
    LateInitProperty("Аргументы не переданы")

    override fun markScreenReady() {
        super.markScreenReady()
        // The argument carries a constant name that valueOf maps back to the enum, and valueOf
        // throws IllegalArgumentException for a name that is not a constant.
        val selectedType =
            PaymentMethodTypeVO.valueOf(arguments.run { getRequiredArg(screen.selectedPaymentTypeArgument) })
        val items = with(getPaymentTypesUseCase.userRepository.getCurrentCompany()) {
            // A missing company or advInfo counts as disabled, so FOR_CLICKS is then left out of
            // the list.
            val isClickCampaignEnabled =
                this?.advInfo?.advertisementClickCampaignEnabled ?: false
            // Pay-per-click is only offered when the company has click campaigns enabled
            PaymentMethodTypeVO.values().toList().let { types ->
                if (isClickCampaignEnabled) types else types.filter { it != PaymentMethodTypeVO.FOR_CLICKS }
            }
        }
        val selectedItem = items.first { it == selectedType }
        // copy replaces both the list and the selection while leaving any other field unchanged.
        setViewState(viewState.copy(items = items, selectedItem = selectedItem))
    }

    override fun handleAction(action: PaymentTypeDialogAction) {
        when (action) {
            is PaymentTypeDialogAction.SelectItem -> setViewState(
                viewState.copy(
                    selectedItem = action.item
                )
            )
            PaymentTypeDialogAction.Close -> screenRouter.close()
            is PaymentTypeDialogAction.ArgumentsTaken -> arguments = action.args
            // Hands the current selection to the router under payment_type_select_key. This branch
            // does not call close itself.
            PaymentTypeDialogAction.Apply -> screenRouter.setResult(
                viewState.selectedItem!!,
                "payment_type_select_key"
            )
        }
    }

}
