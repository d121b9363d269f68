/*
 * Screen object with a name string. show() builds a ScreenBuilder for it, calls its show() and
 * returns it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object NewConfirmDialogScreen : Screen("newConfirmDialog") {
    fun show(): ScreenBuilder<NewConfirmDialogScreen> {
        return ScreenBuilder<NewConfirmDialogScreen>(this).also { it.show() }
    }
}
