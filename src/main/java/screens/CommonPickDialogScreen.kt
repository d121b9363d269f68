/*
 * Screen object with a name string. show() builds a ScreenBuilder for it, calls its show() and
 * returns it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object CommonPickDialogScreen : Screen("CommonPickDialog") {
    fun show(): ScreenBuilder<CommonPickDialogScreen> {
        return ScreenBuilder<CommonPickDialogScreen>(this).also { it.show() }
    }
}
