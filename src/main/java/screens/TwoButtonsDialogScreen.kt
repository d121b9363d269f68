/*
 * Screen object with a name string. show() builds a ScreenBuilder for it, calls its show() and
 * returns it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object TwoButtonsDialogScreen : Screen("TwoButtonsDialog") {
    fun show(): ScreenBuilder<TwoButtonsDialogScreen> {
        return ScreenBuilder<TwoButtonsDialogScreen>(this).also { it.show() }
    }
}
