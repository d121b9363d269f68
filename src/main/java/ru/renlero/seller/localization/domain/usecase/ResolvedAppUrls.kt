/*
 * Resolves AppUrls against a base URL. The default URL is always prefixed, and each optional URL
 * is prefixed only when present and stays null otherwise. The unsupported languages list is passed
 * through as is.
 */
package ru.renlero.seller.localization.domain.usecase

import app.urls.CustomizableUrl

import ru.renlero.seller.localization.api.domain.model.AppUrls

internal class ResolvedAppUrls(
    baseUrl: String,
    customizableUrl: AppUrls,
    localizationRepository: AppUrlsFactoryImpl,
) : CustomizableUrl {

    override val unsupportedLanguages: List<String>? = customizableUrl.unsupportedLanguages
    /**
     * Prefixes directly instead of through joinUrl, but both are the same plain concatenation.
     */
    override val defaultUrl: String = baseUrl + customizableUrl.defaultUrl
    override val globalUrl: String? =
        customizableUrl.globalUrl?.let { localizationRepository.joinUrl(it, baseUrl) }
    override val globalRusUrl: String? =
        customizableUrl.globalRusUrl?.let { localizationRepository.joinUrl(it, baseUrl) }
    override val localizedUrlForNotAuthUser: String? =
        customizableUrl.localizedUrlForNotAuthUser?.let { localizationRepository.joinUrl(it, baseUrl) }
}
