/*
 * Events the return stepper screen sends to its view model: screen args received, close, retry,
 * and moving forward or back between steps.
 */
package ru.renlero.seller.returns.detail.stepper.presentation

import app.navigation.screens.ReturnStepperScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs

sealed class ReturnStepperAction {
    data class OnArgsTaken(val args: ScreenArgs<ReturnStepperScreen>) : ReturnStepperAction()
    object OnCloseClick : ReturnStepperAction()
    object OnRetryClick : ReturnStepperAction()
    data class OnNextStepClick(val key: String?) : ReturnStepperAction()
    object OnPreviousStepClick : ReturnStepperAction()
}
