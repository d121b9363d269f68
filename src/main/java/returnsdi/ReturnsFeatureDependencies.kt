package returnsdi

import app.component.BaseDependencies
import app.money2.MoneyFactory
import auth.state.AccountRepository
import retrofit2.Retrofit
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the returns screens (list, filter dialog) take from the app component, through App's
 * map key `app.di.returns.ReturnsDependencies`, which extends it ([ReturnsComponentKey] reads that key).
 */
interface ReturnsFeatureDependencies : BaseDependencies {
    /** The app's Retrofit (seller API base URL and the signed-in client). */
    fun retrofit(): Retrofit
    fun accountRepository(): AccountRepository
    fun moneyFactory(): MoneyFactory
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
}
