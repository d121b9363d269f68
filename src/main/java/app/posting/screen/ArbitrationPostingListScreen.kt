/*
 * Defines a singleton Screen identified by the string arbitrationPostingListScreen, with no
 * arguments or setup.
 */
package app.posting.screen

import screen.Screen

object ArbitrationPostingListScreen : Screen("arbitrationPostingListScreen")
