package app.localization

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.component.BaseDependencies
import auth.state.AuthStateHolder
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * Base dependencies plus the use case that gives the app language; the language picker also
 * takes the router and the screens' auth check from it.
 */
interface LocalizationProvider : BaseDependencies {

    val localizationUseCase : GetAppLanguageUseCaseImpl

    fun screenRouter(): ScreenRouter
    fun authSession(): AuthSession
    fun authStateHolder(): AuthStateHolder
    fun listenerRegistry(): ListenerRegistry
}
