/*
 * Picks which variant of a CustomizableUrl to open. The choice depends on the app language, on
 * whether the current account's company is Russian, and on what the account repository reports
 * from isEnabled(). Variants that contain the placeholder get a language code substituted in.
 */
package ru.renlero.seller.localization.domain.usecase

import auth.state.AccountRepository
import url.CustomizableUrl
import url.GetUrlUseCase
import app.localization.contract.CurrentLanguageProvider
import app.localization.contract.IsRussianCompanyUseCase
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

class ResolveLocalizedUrlUseCase(
    private val getAppLanguageUseCase: CurrentLanguageProvider,
    private val isRussianCompanyUseCase: IsRussianCompanyUseCase,
    private val userRepository: AccountRepository,
) : GetUrlUseCase {
    override fun execute(url: CustomizableUrl): String {
        val currentAppLanguage = getAppLanguageUseCase.execute()
        val localizedEnglishUrl = url.globalUrl
        val russianUrl = url.globalRusUrl
        val languageSpecificUrl = url.localizedUrlForNotAuthUser

        val useRussianUrl = currentAppLanguage == AppLanguageVO.RUSSIAN
        // Passing null makes the check use the current account's company, so this flag is true
        // only for a non-Russian company.
        val useSpecialUrlParam = isRussianCompanyUseCase.isRussianCompany(null).not()

        // When isEnabled() is false, the Russian language or a missing language-specific variant
        // gives defaultUrl. Otherwise the language-specific variant gets the app language code.
        return if (!userRepository.isEnabled()) {
            if (useRussianUrl || languageSpecificUrl == null) {
                url.defaultUrl
            } else {
                languageSpecificUrl.replace(
                    OZON_LOCALE_PLACEHOLDER,
                    currentAppLanguage.locale.language
                )
            }
        } else if (russianUrl == null || !useSpecialUrlParam || !useRussianUrl) {
            // Languages listed by the url are served with its English version
            if (localizedEnglishUrl != null
                && useSpecialUrlParam
                && url.unsupportedLanguages?.contains(currentAppLanguage.locale.language) == true
            ) {
                // This runs only for a non-Russian company whose app language appears in
                // unsupportedLanguages, and the placeholder gets the English code instead of the
                // app language.
                return localizedEnglishUrl.replace(
                    oldValue = OZON_LOCALE_PLACEHOLDER,
                    newValue = AppLanguageVO.ENGLISH.locale.language
                )
            }
            if (localizedEnglishUrl != null && useSpecialUrlParam) {
                localizedEnglishUrl.replace(
                    oldValue = OZON_LOCALE_PLACEHOLDER,
                    newValue = currentAppLanguage.locale.language
                )
            } else {
                url.defaultUrl
            }
        } else {
            // This is reached only when a Russian variant exists, the company is non-Russian and
            // the app language is Russian.
            russianUrl
        }
    }

    companion object {
        private const val OZON_LOCALE_PLACEHOLDER = "OZON_LOCALE_PLACEHOLDER"
    }
}
