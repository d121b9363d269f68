/*
 * A screen route object; show() wraps it in a ScreenBuilder for navigation.
 */
package app.navigation.routes2

import navigation.base.Screen
import screen.ScreenBuilder

object NoBoundCompaniesRoute : Screen("\u043ezonIdNoBoundCompanies") {
    fun show(): ScreenBuilder<NoBoundCompaniesRoute> = ScreenBuilder(this)
}
