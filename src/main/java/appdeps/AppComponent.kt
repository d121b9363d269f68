package appdeps

import app.auth.AuthSession
import app.auth.ListenerRegistry
import auth.state.AuthStateHolder
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the reviews and questions component takes from the app's root component (held in
 * holder.AppComponentHolder): the screen router, the session, the auth state and the listener
 * registry.
 */
interface AppComponent {
    fun getScreenRouter(): ScreenRouter
    fun getAuthSession(): AuthSession
    fun getAuthStateHolder(): AuthStateHolder
    fun getListenerRegistry(): ListenerRegistry
}
