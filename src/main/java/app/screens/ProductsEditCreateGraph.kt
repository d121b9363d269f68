/*
 * Declares the named screen productsEditCreateGraph, with no arguments or routes.
 */
package app.screens

import navigation.base.NamedScreen

object ProductsEditCreateGraph : NamedScreen("productsEditCreateGraph")
