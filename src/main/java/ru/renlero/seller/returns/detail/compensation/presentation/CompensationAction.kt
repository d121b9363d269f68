/*
 * Lists every user and navigation event the compensation dialog sends to
 * CompensationViewModel.handleAction. The view model turns each one into a new view state, or into
 * a navigation or network call.
 */
package ru.renlero.seller.returns.detail.compensation.presentation

import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.seller_app.core.android.api.navigation.fragment.NavArgs
import app.navigation.screens.CompensationDialogScreen

sealed class CompensationAction {

    data class OnArgumentsTaken(val arguments: NavArgs<CompensationDialogScreen>) : CompensationAction()

    data class OnPercentageChanged(val percentage: TextFieldValue) : CompensationAction()

    data class OnCompensationChanged(val compensation: TextFieldValue) : CompensationAction()

    data class OnSlideChanged(val slide: Float) : CompensationAction()

    object OnSubmitClicked : CompensationAction()

    object OnBackClicked : CompensationAction()
}
