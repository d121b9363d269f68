/*
 * Chooses the app language at startup in one of three ways. When the account repository reports
 * not enabled, a continuation handler runs, the applied flag is set, and run returns early. When
 * no language was applied yet, Russian is applied and the flag is set. Otherwise the backend is
 * told if the app locale no longer matches the saved one. In the last two cases run then pushes
 * the app locale into the JVM default.
 */
package ru.renlero.seller.localization.domain.usecase

import java.util.concurrent.CancellationException

import app.localization.contract.ContinuationHandler
import app.localization.contract.SuspendAction

import auth.state.AccountRepository

import locale.LocaleProvider

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

internal class SetLanguageOnAppEnterIfNeededUseCaseImpl(
    private val setAppLocalLanguageBasedOnSystemUseCase: ContinuationHandler,
    private val userRepository: AccountRepository,
    private val localizationRepository: LocaleProvider,
) : SuspendAction {

    override suspend fun run() {
        when {
            !userRepository.isEnabled() -> {
                setAppLocalLanguageBasedOnSystemUseCase.handle()
                localizationRepository.clearLocale()
                return
            }

            // On the first run with an enabled account, Russian is forced regardless of the device
            // locale.
            !localizationRepository.isLocaleSet -> {
                val newLanguage = AppLanguageVO.RUSSIAN.locale

                localizationRepository.setAppInternalLocale(newLanguage)
                localizationRepository.clearLocale()
            }

            else -> {
                sendLanguageUpdateIfChangedInAppSettings()
            }
        }
        // применяем локаль приложения как локаль по умолчанию
        localizationRepository.resetLocale()
    }

    suspend fun sendLanguageUpdateIfChangedInAppSettings() {
        val appLocale = localizationRepository.currentLocale
        val savedLocale = localizationRepository.systemLocale

        // With saved ru and app locale en, en is sent; with both en, nothing is sent. A null app
        // locale is never sent.
        if (savedLocale != appLocale && appLocale != null) {
            runCatching {
                localizationRepository.sendLanguage(appLocale)
            }.getOrElse {
                // Other failures are swallowed so startup continues, but cancellation is rethrown
                // so the coroutine still stops.
                if (it is CancellationException) throw it
            }
        }
    }
}
