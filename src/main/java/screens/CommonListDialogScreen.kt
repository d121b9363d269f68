/*
 * Declares a Screen object under its name string, without a show() helper.
 */
package screens

import app.navigation.screen.Screen

object CommonListDialogScreen : Screen("CommonListDialog")
