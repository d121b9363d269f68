package commonscreens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

/**
 * Key of the radio-group pick dialog (PickRadioGroupDialogFragment): the caller stores the dialog data first.
 */
object PickRadioGroupDialogScreen : Screen("pickRadioGroupDialog") {
    fun show(): ScreenBuilder<PickRadioGroupDialogScreen> {
        return ScreenBuilder<PickRadioGroupDialogScreen>(this).also { it.show() }
    }
}
