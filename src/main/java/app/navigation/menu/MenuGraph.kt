/*
 * Declares the named screen for the menu navigation graph, identified as menuGraph.
 */
package app.navigation.menu

import navigation.base.NamedScreen

object MenuGraph : NamedScreen("menuGraph")
