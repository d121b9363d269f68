/*
 * Extends the base dependency contract so that every implementer also exposes an ExternalRouter.
 */
package app.navigation.contract

import app.component.BaseDependencies
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter

interface PostingsNavigator : BaseDependencies {
    val router: ExternalRouter
}
