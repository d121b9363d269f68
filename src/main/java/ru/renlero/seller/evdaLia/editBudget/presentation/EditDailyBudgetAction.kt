/*
 * Defines the closed set of actions the edit-budget screen handles: five argument-free singletons
 * and one amount-entry action carrying the field's TextFieldValue, all usable wherever
 * NotificationButtonAction is expected.
 */
package ru.renlero.seller.evdaLia.editBudget.presentation

import androidx.compose.ui.text.input.TextFieldValue
import ru.renlero.uikit.widgets.NotificationButtonAction

internal sealed class EditDailyBudgetAction : NotificationButtonAction {

    object OnLoaded : EditDailyBudgetAction()

    object OnBackClick : EditDailyBudgetAction()

    object OnSaveClick : EditDailyBudgetAction()

    object OnRetryClick : EditDailyBudgetAction()

    object OnCloseClick : EditDailyBudgetAction()

    data class OnAmountEntered(val amountTextField: TextFieldValue) : EditDailyBudgetAction()
}
