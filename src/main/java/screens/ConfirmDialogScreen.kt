/*
 * Screen object with a name string. show() creates a ScreenBuilder, calls its show() and returns
 * the builder.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object ConfirmDialogScreen : Screen("confirmDialog") {
    fun show(): ScreenBuilder<ConfirmDialogScreen> {
        return ScreenBuilder<ConfirmDialogScreen>(this).also { it.show() }
    }
}
