package creditdi

import app.component.BaseDependencies
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * What the credit feature takes from the app component: published under this class in
 * App.dependencies, read by [CreditComponentKey].
 */
interface CreditDependencies : BaseDependencies {
    fun screenRouter(): ScreenRouter
    fun externalRouter(): ExternalRouter
}
