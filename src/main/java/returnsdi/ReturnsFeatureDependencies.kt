package returnsdi

import app.auth.AuthSession
import app.auth.ListenerRegistry
import app.component.BaseDependencies
import auth.state.AuthStateHolder
import app.money2.MoneyFactory
import auth.state.AccountRepository
import app.localization.contract.CurrentLanguageProvider
import app.webview.SetWebViewDataUseCase
import carousel.MediaCarouselStore
import platforminfo.AppInfoRepository
import retrofit2.Retrofit
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener
import visual.layout.DalreMexHolder
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the returns screens (list, filter dialog, detail) take from the app component, through App's
 * map key `app.di.returns.ReturnsDependencies`, which extends it ([ReturnsComponentKey] reads that key).
 */
interface ReturnsFeatureDependencies : BaseDependencies {
    /** The app's Retrofit (seller API base URL and the signed-in client). */
    fun retrofit(): Retrofit
    fun accountRepository(): AccountRepository
    fun moneyFactory(): MoneyFactory
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter

    /** The return detail's: the media carousel's photos, the app language (for the decision page's
     * address), the app info, the web view's page, the decision layout picked and the alert's data. */
    val storage: MediaCarouselStore
    val calendarUseCase: CurrentLanguageProvider
    fun sessionProvider(): AppInfoRepository
    val analyticsApi: SetWebViewDataUseCase
    val statusApi: DalreMexHolder
    fun commonAlertDialogListener(): CommonAlertDialogListener

    /** What every screen's view model checks and listens to: the session, the auth state and its listeners. */
    fun authSession(): AuthSession
    fun authStateHolder(): AuthStateHolder
    fun listenerRegistry(): ListenerRegistry
}
