/*
 * Declares the unsavedEditBarcode screen, whose route builder sets no arguments before calling
 * build().
 */
package app.screens

import navigation.screen.Screen
import navigation.screen.ScreenBuilder

object UnsavedEditBarcodeScreen : Screen("unsavedEditBarcode") {
    fun createRoute(): ScreenBuilder<UnsavedEditBarcodeScreen> {
        val builder = ScreenBuilder(this)
        builder.build()
        return builder
    }
}
