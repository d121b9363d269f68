/*
 * Screen object with a name string. show() creates a ScreenBuilder, calls its show() and returns
 * the builder.
 */
package screens

import app.navigation.screen.Screen
import app.navigation.screen.ScreenBuilder

object MediaCarouselScreen : Screen("mediaCarousel") {
    fun show(): ScreenBuilder<MediaCarouselScreen> {
        return ScreenBuilder<MediaCarouselScreen>(this).also { it.show() }
    }
}
