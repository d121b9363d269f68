/*
 * Declares the "createDebugPanel" screen object, with no arguments defined here.
 */
package app.screens

import app.navigation.screen.Screen

object CreateDebugPanelScreen : Screen("createDebugPanel")
