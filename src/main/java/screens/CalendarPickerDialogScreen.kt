/*
 * Screen object with a name string. show() builds a ScreenBuilder for it, calls its show() and
 * returns it.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object CalendarPickerDialogScreen : Screen("CalendarPickerDialog") {
    fun show(): ScreenBuilder<CalendarPickerDialogScreen> {
        return ScreenBuilder<CalendarPickerDialogScreen>(this).also { it.show() }
    }
}
