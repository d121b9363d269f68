/*
 * Loads the signed-in user's data from the server, maps it and stores it through
 * UserSessionInitializer. It also turns two outcomes into OzonIdNotBoundException: a response with
 * no companies, and a ServerException.Forbidden. The data is applied before the empty-companies
 * check. So account, currencies and phone are still stored when the account turns out to be
 * unbound.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import kotlin.coroutines.cancellation.CancellationException
import app.auth.mapping.AccountMapper
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer
import ru.renlero.seller_app.platform_stream.auth.domain.model.OzonIdNotBoundException

class OzonIdSignInUseCase(
    accountRepository: AccountRepository,
    private val userMapper: AccountMapper,
    private val userDataRepository: UserSessionInitializer
) {

    /**
     * Загружает данные пользователя и сохраняет их.
     *
     * @throws OzonIdNotBoundException если у пользователя нет компаний или сервер вернул Forbidden.
     */
    suspend fun execute(fromReceiveTokenPermissions: Boolean) {
        // The call is captured in a Result so that success and failure handling stay together in
        // the fold below.
        val result = try {
            Result.success(userDataRepository.userApi.getUserData(fromReceiveTokenPermissions))
        } catch (e: CancellationException) {
            // Coroutine cancellation is rethrown as is, so it is never wrapped in a Result or
            // translated into OzonIdNotBoundException.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

        // fold does not catch exceptions thrown inside its lambdas, so the throws in both branches
        // propagate out of execute.
        result.fold(
            onSuccess = { userResponse ->
                val user = userMapper.mapUser(userResponse)

                userDataRepository.applyUserData(
                    accountId = user.userId,
                    companies = user.companies,
                    supportedCurrencies = user.currencies,
                    phone = user.phone
                )

                if (user.companies.isEmpty()) {
                    // Если список компаний пуст, выбрасываем исключение, что аккаунт не привязан
                    throw OzonIdNotBoundException()
                }
            },
            onFailure = { e ->
                if (e is ServerException.Forbidden) {
                    // Forbidden is kept as the cause. Any other failure is rethrown unchanged.
                    throw OzonIdNotBoundException(e)
                }
                throw e
            }
        )
    }
}
