/*
 * Declares the posting split destination and a builder that calls finish without setting any
 * arguments.
 */
package app.posting.screen

import navigation.screen.Screen
import navigation.screen.ScreenBuilder

object PostingSplitScreen : Screen("postingSplitScreen") {

    fun builder(): ScreenBuilder<PostingSplitScreen> {
        val builder = ScreenBuilder(this)
        builder.finish()
        return builder
    }
}
