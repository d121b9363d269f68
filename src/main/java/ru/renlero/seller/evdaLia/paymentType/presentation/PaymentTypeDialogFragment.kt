/*
 * Shows the payment type dialog as a Compose dialog fragment. Its view model is scoped to this
 * fragment and built by a factory from an injected component. onCreate hands the navigation
 * arguments to the view model as an action. The composable wrapper then draws the view model's
 * state and sends user actions back to it.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import ru.renlero.seller.evdaLia.core.navigation.AlnoNorPaymentTypeDialogScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import ui.layout.attr.InjectionRegistry
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class PaymentTypeDialogFragment : ComposeDialogFragment<PaymentTypeDialogViewState, PaymentTypeDialogAction>() {
    private val paymentTypeViewModel: PaymentTypeDialogViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            // The factory is built from the view model providers of the injected component
            val component = InjectionRegistry.registry.component(
                this,
                com.google.android.play.core.appupdate.UiHelpers.advertisingComponentKey
            ) as ComponentBase
            ViewModelFactoryProvider(component.viewModelProviders())
        }
    )
    private val navArgs by navArgs(AlnoNorPaymentTypeDialogScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, including recreation from saved state, so the view model
        // gets the arguments again each time.
        paymentTypeViewModel.onAction(PaymentTypeDialogAction.ArgumentsTaken(navArgs))
    }

    /**
     * Returns the same lazily created instance to the base class, typed by its state and action
     * types.
     */
    override val viewModel: FlowViewModel<PaymentTypeDialogViewState, PaymentTypeDialogAction>
        get() = paymentTypeViewModel

    @Composable
    override fun ScreenWrapper() {
        // The screen recomposes whenever the view model emits a new state.
        val state by paymentTypeViewModel.stateFlow.collectAsState()

        PaymentTypeDialogScreen(
            state = state,
            onAction = paymentTypeViewModel::onAction
        )
    }
}
