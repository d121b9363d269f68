/*
 * Signs the user out. Remote cleanup and push unregistering are best effort. The local sign-out
 * steps are in finally, so they run whether those steps succeed, fail or are cancelled. Only the
 * clearing of in-memory data and the language reset depend on ozonIdLogoutUseCase.execute
 * returning normally.
 */
package ru.renlero.seller_app.platform_stream.auth.domain.usecase

import analytics.Analytics
import analytics.AnalyticsLogger
import java.util.concurrent.CancellationException
import app.localization.contract.ContinuationHandler
import push.UnregisterPushUseCase
import signout.SignOutUseCase
import company.CurrentCompanyHolder

class SignOutUseCaseImpl(
    private val unregisterPushUseCase: UnregisterPushUseCase,
    private val cleanUpUseCase: CleanUpUseCase,
    private val userInMemoryStorage: CurrentCompanyHolder,
    private val ozonIdLogoutUseCase: OzonIdLogoutUseCase,
    private val analyticsTracker: AnalyticsLogger,
    private val setAppLocalLanguageBasedOnSystemUseCase: ContinuationHandler
) : SignOutUseCase {

    override suspend fun execute() {
        try {
            // Отвязываем push
            try {
                // execute runs before push unregistering. If it throws, unregistering is skipped.
                // Only cancellation escapes; other errors are just logged.
                cleanUpUseCase.execute()
                unregisterPushUseCase.execute()
            } catch (e: Exception) {
                // Ошибка не мешает разлогину, поэтому логаутим пользователя в любом случае
                if (e is CancellationException) throw e
                // Errors are logged through the global Analytics instance, not the injected
                // analyticsTracker.
                Analytics.instance.logError(
                    "SignOutUseCase, Ошибка разлогина",
                    e
                )
            }
        } finally {
            // The tracker gets a new session and is then reset, in this order.
            analyticsTracker.startSession()
            analyticsTracker.reset()

            // If this throws, the clearing below and the language reset are skipped, and its
            // exception replaces any one already in flight.
            ozonIdLogoutUseCase.execute()

            // Очищаем данные о пользователе
            userInMemoryStorage.accountInMemoryStorage.account = null
            userInMemoryStorage.companyInMemoryStorage.currentCompany = null
            userInMemoryStorage.currentCompanyId = null
            userInMemoryStorage.userHolder.value = null

            // Runs last, after the account and company are cleared.
            setAppLocalLanguageBasedOnSystemUseCase.handle()
        }
    }
}
