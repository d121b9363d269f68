/*
 * Defines the argument-free "scanner" destination and creates a fresh ScreenBuilder on each call.
 */
package app.posting.screen

import navigation.screen.Screen
import navigation.screen.ScreenBuilder

object ScannerScreen : Screen("scanner") {
    fun asDestination(): ScreenBuilder<ScannerScreen> {
        val builder = ScreenBuilder(this)
        // The result of build() is dropped, and the builder itself is returned.
        builder.build()
        return builder
    }
}
