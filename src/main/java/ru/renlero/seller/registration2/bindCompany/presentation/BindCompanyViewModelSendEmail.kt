/*
 * Sends the current email through the repository behind sendEmailUseCase, clears the loading flag,
 * then builds a CheckEmailScreen destination and navigates to it.
 */
package ru.renlero.seller.registration2.bindCompany.presentation

import ez.ScreenBuilder

import ru.renlero.seller.registration2.core.navigation.CheckEmailScreen

internal suspend fun BindCompanyViewModel.sendEmail() {
    val email = viewState.email
    sendEmailUseCase.repository.sendEmail(email)
    setViewState(viewState.copy(isLoading = false))
    val screen = ScreenBuilder(CheckEmailScreen)
    screen.build()
    screenRouter.navigateTo(screen)
}
