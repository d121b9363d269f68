/*
 * Declares the productsCommonGraph named screen, which defines no arguments of its own.
 */
package screen2

import navigation.base.NamedScreen

object ProductsCommonGraph : NamedScreen("productsCommonGraph")
