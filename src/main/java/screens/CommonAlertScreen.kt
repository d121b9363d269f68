/*
 * Screen object with a name string. show() creates a ScreenBuilder, calls its show() and returns
 * the builder.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object CommonAlertScreen : Screen("commonAlert") {
    fun show(): ScreenBuilder<CommonAlertScreen> {
        return ScreenBuilder<CommonAlertScreen>(this).also { it.show() }
    }
}
