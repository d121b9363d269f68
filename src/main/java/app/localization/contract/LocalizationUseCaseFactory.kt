/*
 * Builds a CustomizableUrl from an app version string and the AppUrls.
 */
package app.localization.contract

import ru.renlero.seller.localization.api.domain.model.AppUrls
import app.urls.CustomizableUrl

interface LocalizationUseCaseFactory {
    fun createUseCase(appVersion: String, appUrls: AppUrls): CustomizableUrl
}
