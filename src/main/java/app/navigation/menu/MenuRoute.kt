/*
 * Declares the menu screen route, identified by the string menu.
 */
package app.navigation.menu

import route.Screen

object MenuRoute : Screen("menu")
