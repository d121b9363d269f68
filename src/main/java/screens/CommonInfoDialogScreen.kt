/*
 * Screen object with a name string. show() builds a ScreenBuilder for it, calls its show() and
 * returns it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object CommonInfoDialogScreen : Screen("CommonInfoDialog") {
    fun show(): ScreenBuilder<CommonInfoDialogScreen> {
        return ScreenBuilder<CommonInfoDialogScreen>(this).also { it.show() }
    }
}
