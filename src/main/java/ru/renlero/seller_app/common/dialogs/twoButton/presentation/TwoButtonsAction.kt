/*
 * The two click events the screen reports, one for each button.
 */
package ru.renlero.seller_app.common.dialogs.twoButton.presentation

sealed class TwoButtonsAction {
    object PrimaryButtonClick : TwoButtonsAction()
    object SecondaryButtonClick : TwoButtonsAction()
}
