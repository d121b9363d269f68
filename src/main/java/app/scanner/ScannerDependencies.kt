package app.scanner

import app.component.BaseDependencies
import app.scanner2.ScannerStorage
import retrofit2.Retrofit
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder

/**
 * Everything the scanner component needs from its host: storage, networking, a Retrofit builder
 * and the scanner domain.
 */
interface ScannerDependencies: BaseDependencies {

    fun getFeatureApi(): ScannerStorage
    fun getNetworkComponent(): NetworkComponent
    fun getRetrofitBuilder(): Retrofit.Builder

    /** The app's screen router, which the scanner's view model navigates with. */
    fun getScreenRouter(): ScreenRouter

    /** What the view models' base class checks on opening a screen: the session, its state and its listeners. */
    fun getAuthSession(): app.auth.AuthSession

    fun getAuthStateHolder(): auth.state.AuthStateHolder

    fun getListenerRegistry(): app.auth.ListenerRegistry

    // domains

    fun getScannerDomain(): ScannerPlaceholder

}
