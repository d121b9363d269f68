/*
 * Extends the base dependencies with a way to get the external router.
 */
package app.effects

import app.component.BaseDependencies
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter

interface NavigationRouterProvider : BaseDependencies {
    fun getRouter(): ExternalRouter
}
