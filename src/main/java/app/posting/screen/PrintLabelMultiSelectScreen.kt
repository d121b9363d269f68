/*
 * Declares the print label multi-select destination, with no arguments declared.
 */
package app.posting.screen

import navigation.screen.Screen

object PrintLabelMultiSelectScreen : Screen("printLabelMultiSelectScreen")
