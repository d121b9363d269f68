package creditdi

import app.component.BaseDependencies
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the credit feature takes from the app component: published in App.dependencies under
 * [finance.FinanceDependencies], which extends it, and read by [CreditComponentKey].
 */
interface CreditDependencies : BaseDependencies {
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
}
