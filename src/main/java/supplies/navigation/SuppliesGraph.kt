/*
 * A singleton NamedScreen whose name is the string "suppliesGraph".
 */
package supplies.navigation

import navigation.base.NamedScreen

object SuppliesGraph : NamedScreen("suppliesGraph")
