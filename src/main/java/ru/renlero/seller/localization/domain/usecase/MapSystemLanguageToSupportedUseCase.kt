package ru.renlero.seller.localization.domain.usecase

import locale.LocaleProvider

/**
 * This class only holds the list. SyncSystemLanguageUseCase reads both the list and
 * localizationRepository from it.
 */
class MapSystemLanguageToSupportedUseCase(
    val localizationRepository: LocaleProvider,
) {
    // System languages that map to the Russian app language
    val supportedLanguageCodes = listOf(
        "ru",
        "hy",
        "kk",
        "ky",
        "ka",
        "az",
        "be",
        "tk",
        "tg",
        "uz",
    )
}
