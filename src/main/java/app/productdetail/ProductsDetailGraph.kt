/*
 * Names the productsDetailGraph route as a NamedScreen with no arguments.
 */
package app.productdetail

import navigation.base.NamedScreen

object ProductsDetailGraph : NamedScreen("productsDetailGraph")
