/*
 * Defines a Screen singleton whose createBuilder wraps it in a new ScreenBuilder, calls build once
 * and returns that builder.
 */
package app.posting.screen

import screen.Screen
import screen.ScreenBuilder

object ArbitrationScreen : Screen("arbitrationScreen") {

    fun createBuilder(): ScreenBuilder<ArbitrationScreen> {
        val builder = ScreenBuilder(this)
        builder.build()
        return builder
    }

}
