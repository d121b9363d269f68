/*
 * Screen object with a name string. show() creates a ScreenBuilder, calls its show() and returns
 * the builder.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object OzonWebViewScreen : Screen("ozonWebView") {
    fun show(): ScreenBuilder<OzonWebViewScreen> {
        return ScreenBuilder<OzonWebViewScreen>(this).also { it.show() }
    }
}
