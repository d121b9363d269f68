/*
 * Dependency contract adding an ExternalRouter and a DialogStorage to BaseDependencies.
 */
package app.navigation

import app.component.BaseDependencies
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import singletons.xx.DialogStorage

interface NavigationDependencies: BaseDependencies {

    val router: ExternalRouter

    val flowState: DialogStorage
}
