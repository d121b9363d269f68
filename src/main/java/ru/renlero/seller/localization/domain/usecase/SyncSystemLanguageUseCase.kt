/*
 * Aligns the app locale with the system language each time handle() runs. A language code picks
 * Russian, Turkish, Chinese or English, and the repository is told to switch only when its current
 * locale differs.
 */
package ru.renlero.seller.localization.domain.usecase

import locale.LocaleProvider
import app.localization.contract.ContinuationHandler
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

class SyncSystemLanguageUseCase(
    private val mapSystemLanguageToSupportedUseCase: MapSystemLanguageToSupportedUseCase,
    private val localizationRepository: LocaleProvider,
) : ContinuationHandler {

    override suspend fun handle() {
        // The system locale is read through the mapper's repository, while the current locale is
        // read and set on this class's own repository. A null fallbackLocale gives a null code and
        // ends as English.
        val systemLocale = mapSystemLanguageToSupportedUseCase.localizationRepository.fallbackLocale
        val systemLanguageCode = systemLocale?.language
        val supportedLanguageCodes = mapSystemLanguageToSupportedUseCase.supportedLanguageCodes

        val preferredLanguage = when {
            systemLanguageCode in supportedLanguageCodes -> AppLanguageVO.RUSSIAN
            systemLanguageCode == "tr" -> AppLanguageVO.TURKISH
            // The regex matches any code that starts with "zh", including "zh" itself.
            systemLanguageCode != null && "zh.*"
                .toRegex()
                .matches(systemLanguageCode) -> AppLanguageVO.CHINESE
            else -> AppLanguageVO.ENGLISH
        }
        val preferredLocale = preferredLanguage.locale

        if (localizationRepository.currentLocale != preferredLocale) {
            localizationRepository.setAppInternalLocale(preferredLocale)
        }
    }
}
