/*
 * Builds CustomizableUrl values by wrapping AppUrls in ResolvedAppUrls and passing itself along,
 * so the wrapper can join its paths to the base URL.
 */
package ru.renlero.seller.localization.domain.usecase

import app.localization.contract.LocalizationUseCaseFactory
import app.urls.CustomizableUrl

import ru.renlero.seller.localization.api.domain.model.AppUrls

class AppUrlsFactoryImpl : LocalizationUseCaseFactory {

    /**
     * Plain concatenation with no slash handling: base api/ and path v1 give api/v1.
     */
    fun joinUrl(url: String, baseUrl: String): String = baseUrl + url

    override fun createUseCase(baseUrl: String, customizableUrl: AppUrls): CustomizableUrl {
        return ResolvedAppUrls(
            baseUrl,
            customizableUrl,
            this,
        )
    }
}
