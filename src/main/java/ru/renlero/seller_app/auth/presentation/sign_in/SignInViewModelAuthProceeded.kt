/*
 * Sends an auth_success event, carrying Unit, through the view model's event bus.
 */
package ru.renlero.seller_app.auth.presentation.sign_in

internal suspend fun SignInViewModel.notifyAuthSuccess() {
    eventBus.send("auth_success", Unit)
}
