/*
 * Resolves the repository's default locale, meaning the app locale or else the default language,
 * to one of four AppLanguageVO values by comparing language codes only.
 */
package ru.renlero.seller.localization.domain.usecase

import app.localization.contract.CurrentLanguageProvider

import locale.LocaleProvider

import ru.renlero.seller.localization.api.domain.model.AppLanguageVO

class GetAppLanguageUseCaseImpl(private val localizationRepository: LocaleProvider) :
    CurrentLanguageProvider {

    override fun execute(): AppLanguageVO {
        // Any other language, such as de, throws IllegalStateException through error(), and there
        // is no fallback value.
        return when (localizationRepository.defaultLocale.language) {
            AppLanguageVO.RUSSIAN.locale.language -> AppLanguageVO.RUSSIAN
            AppLanguageVO.ENGLISH.locale.language -> AppLanguageVO.ENGLISH
            AppLanguageVO.CHINESE.locale.language -> AppLanguageVO.CHINESE
            AppLanguageVO.TURKISH.locale.language -> AppLanguageVO.TURKISH
            else -> error("Неизвестный язык")
        }
    }
}
