/*
 * Switches the app language. It returns early when the locale is already current; otherwise it
 * reports the locale to the backend, applies it locally, and then releases every registered cache.
 */
package ru.renlero.seller.localization.domain.usecase

import app.localization.contract.ClearableCache
import app.localization.contract.LanguageSaver

import locale.LocaleProvider

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

internal class ChangeLanguageUseCaseImpl(
    private val localizationRepository: LocaleProvider,
    private val clearableCache: ClearableCache,
) : LanguageSaver {

    override suspend fun saveLanguage(appLanguage: AppLanguageVO) {
        if (localizationRepository.currentLocale == appLanguage.locale) return

        val currentLocale = appLanguage.locale

        // The backend call comes first, so if it throws, the local locale is left unchanged and no
        // cache is released.
        localizationRepository.sendLanguage(currentLocale)
        localizationRepository.setAppInternalLocale(currentLocale)

        clearableCache.clearableSet.forEach { it.release() }
    }
}
