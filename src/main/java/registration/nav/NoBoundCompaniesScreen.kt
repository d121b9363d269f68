/*
 * Declares the no-bound-companies navigation screen and a show() helper that builds its
 * ScreenBuilder.
 */
package registration.nav

import navigation.screen.Screen
import screen.ScreenBuilder

object NoBoundCompaniesScreen : Screen("\u043ezonIdNoBoundCompanies") {
    fun show(): ScreenBuilder<NoBoundCompaniesScreen> = ScreenBuilder(this)
}
