/*
 * Registers the promos navigation graph as a single named screen object with the route name
 * promosGraph.
 */
package promos

import navigation.base.NamedScreen

object PromosGraph : NamedScreen("promosGraph")
