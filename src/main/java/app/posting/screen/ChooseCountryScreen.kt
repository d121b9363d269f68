/*
 * Defines a singleton Screen identified by the string chooseCountry, with no arguments or setup.
 */
package app.posting.screen

import screen.Screen

object ChooseCountryScreen : Screen("chooseCountry")
