/*
 * Singleton NamedScreen built with the fixed name "productsListGraph"; it adds no members.
 */
package app.products

import navigation.base.NamedScreen

object ProductsListGraph : NamedScreen("productsListGraph")
