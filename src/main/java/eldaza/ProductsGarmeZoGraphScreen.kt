/*
 * Declares the productsGarmeZoGraph destination as a NamedScreen, not a Screen.
 */
package eldaza

import navigation.base.NamedScreen

object ProductsGarmeZoGraphScreen : NamedScreen("productsGarmeZoGraph")
