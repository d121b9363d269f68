/*
 * Declares the "attrsItems" screen object, which defines no arguments of its own.
 */
package app.screens

object AttrsItemsScreen : app.navigation.screen.Screen("attrsItems")
