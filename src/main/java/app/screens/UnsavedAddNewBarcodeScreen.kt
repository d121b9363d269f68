/*
 * Declares the unsavedAddNewBarcode screen, which has no arguments or route builder.
 */
package app.screens

import navigation.screen.Screen

object UnsavedAddNewBarcodeScreen : Screen("unsavedAddNewBarcode")
