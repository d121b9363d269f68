package app.localization

import app.component.BaseDependencies
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl

/**
 * Base dependencies plus the use case that gives the app language.
 */
interface LocalizationProvider : BaseDependencies {

    val localizationUseCase : GetAppLanguageUseCaseImpl
}
