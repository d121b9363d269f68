/*
 * Screen object with a name string. show() creates a ScreenBuilder, calls its show() and returns
 * it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object PickDialogScreen : Screen("pickDialog") {
    fun show(): ScreenBuilder<PickDialogScreen> {
        return ScreenBuilder<PickDialogScreen>(this).also { it.show() }
    }
}
