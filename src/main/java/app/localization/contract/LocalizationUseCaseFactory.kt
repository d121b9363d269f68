package app.localization.contract

import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.localization.domain.usecase.ResolvedAppUrls

interface LocalizationUseCaseFactory {
    /**
     * Builds resolved app URLs for the given app version string.
     */
    fun createUseCase(appVersion: String, appUrls: AppUrls): ResolvedAppUrls
}
