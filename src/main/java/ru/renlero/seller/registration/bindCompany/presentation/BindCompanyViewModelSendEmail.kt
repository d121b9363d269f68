/*
 * Sends the email, then clears loading and opens the check-email screen. An exception from sending
 * skips both steps.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import ru.renlero.seller.registration.core.navigation.CheckEmailScreen
import screens.ScreenBuilder

internal suspend fun BindCompanyViewModel.sendEmail() {
    sendEmailUseCase.repository.sendEmail(viewState.email)
    viewState = viewState.copy(
        isLoading = false
    )
    val screen = ScreenBuilder(CheckEmailScreen)
    screen.prepare()
    router.navigateTo(screen)
}
