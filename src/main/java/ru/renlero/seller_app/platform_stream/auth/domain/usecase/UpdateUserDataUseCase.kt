/*
 * Fetches user data through userApi, maps it and applies it to the session, then stores it through
 * StoreUserDataUseCase, whose rollback errors reach the caller. The registration check is read
 * before and after the data is applied, and only a change between the two emits a signal.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import app.auth.AuthSession
import app.auth.mapping.AccountMapper
import growth.registration.InputValidator
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.platform_stream.auth.data.model.dto.UserDTO
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer

class UpdateUserDataUseCase(
    private val storeUserDataUseCase: StoreUserDataUseCase,
    private val userMapper: AccountMapper,
    private val isRegistrationCompletedUseCase: InputValidator,
    private val mainEventBus: ViewEventBus,
    private val appCoroutineScope: CoroutineLauncher,
    private val userDataRepository: UserSessionInitializer,
    private val screenAuthenticator: AuthSession,
) {

    suspend fun execute() {
        val userDto: UserDTO = userDataRepository.userApi.getUserData(false)
        val userModel = userMapper.mapUser(userDto)

        val companies = userModel.companies
        // An empty company list calls logout() and stops the remaining steps.
        if (companies.isEmpty()) {
            screenAuthenticator.logout()
            return
        }

        // If isValid(null) is false here and true after applyUserData, the two results differ and
        // one signal is emitted; equal results emit nothing.
        val isRegistrationCompleted = isRegistrationCompletedUseCase.isValid(null)
        userDataRepository.applyUserData(
            accountId = userModel.userId,
            companies = companies,
            supportedCurrencies = userModel.currencies,
            phone = userModel.phone
        )

        val isRegistrationCompletedNew = isRegistrationCompletedUseCase.isValid(null)
        if (isRegistrationCompleted != isRegistrationCompletedNew) {
            // The signal is launched on the IO launcher and not awaited, so storing continues at
            // once.
            appCoroutineScope.launchIO { mainEventBus.emitSignal("company_registration_state_change") }
        }
        storeUserDataUseCase.execute()
    }
}
