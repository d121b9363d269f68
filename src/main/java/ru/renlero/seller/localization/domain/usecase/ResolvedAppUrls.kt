package ru.renlero.seller.localization.domain.usecase

import app.urls.CustomizableUrl

import ru.renlero.seller.localization.api.domain.model.AppUrls

internal class ResolvedAppUrls(
    baseUrl: String,
    customizableUrl: AppUrls,
    localizationRepository: AppUrlsFactoryImpl,
) : CustomizableUrl {

    override val urlList: List<String> = customizableUrl.urlList
    override val baseUrl: String = baseUrl + customizableUrl.baseUrl
    override val secondaryUrl: String? =
        customizableUrl.secondaryUrl?.let { localizationRepository.joinUrl(it, baseUrl) }
    override val tertiaryUrl: String? =
        customizableUrl.tertiaryUrl?.let { localizationRepository.joinUrl(it, baseUrl) }
    override val quaternaryUrl: String? =
        customizableUrl.quaternaryUrl?.let { localizationRepository.joinUrl(it, baseUrl) }
}
