/*
 * Turns each EntrustedAcceptanceDialogAction into a new view state by copying the current one with
 * the next CounterState. Confirm sends the current count back through the router. ArgumentsTaken
 * stores the navigation arguments that screenName reads.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.uikit.widgets.counter.CounterState
import app.posting.screen.EntrustedAcceptanceDialogScreen

class EntrustedAcceptanceDialogViewModel(
    private val router: ScreenRouter
) : FlowViewModel<EntrustedAcceptanceDialogViewState, EntrustedAcceptanceDialogAction>(
    EntrustedAcceptanceDialogViewState()
) {
    private var arguments: NavArgs<EntrustedAcceptanceDialogScreen> by LateInitProperty<NavArgs<EntrustedAcceptanceDialogScreen>>(
        "Не переданы аргументы в ConfirmStepperDialogViewModel"
    )

    /**
     * Reads arguments on first access; lazy keeps that first value for later reads.
     */
    override val screenName: String by lazy {
        with(arguments) { EntrustedAcceptanceDialogScreen.analyticsScreenNameArgument.getRequiredArg() }
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Copies the state so that buttonState is kept and only the counter changes, to minValue
        // 1, maxValue 1000 and value 1.
        val state = viewState
        setViewState(
            state.copy(
                counterState = CounterState(minValue = 1, maxValue = 1000).withValue(1)
            )
        )
    }

    override fun handleAction(action: EntrustedAcceptanceDialogAction) {
        when (action) {
            EntrustedAcceptanceDialogAction.Confirm -> {
                AppUtils.logButtonClick(Analytics, "carriage_approve")
                // Takes the count from the state as it is now, after every Increase, Decrease and
                // typed input handled so far.
                val count = viewState.counterState.intValue
                // Posts the count under a literal key that matches the default buttonState.key in
                // the view state; this call does not read that field.
                router.setResult(count, "posting_act_entrusted_acceptance_dialog_key")
            }

            // Decrease and Increase each store the CounterState returned by decrement or
            // increment; any limit on the value is left to those methods.
            EntrustedAcceptanceDialogAction.Decrease -> {
                val state = viewState
                setViewState(state.copy(counterState = state.counterState.decrement()))
            }

            EntrustedAcceptanceDialogAction.Increase -> {
                val state = viewState
                setViewState(state.copy(counterState = state.counterState.increment()))
            }

            is EntrustedAcceptanceDialogAction.OnInputChanged -> {
                val state = viewState
                // Typed text goes in unparsed; turning it into a number is left to
                // CounterState.withValueText.
                setViewState(state.copy(counterState = state.counterState.withValueText(action.input)))
            }

            is EntrustedAcceptanceDialogAction.ArgumentsTaken ->
                arguments = action.args
        }
    }
}
