/*
 * Defines the welcome dialog route by its fixed name.
 */
package app.navigation.routes

import navigation.base.Screen

object WelcomeDialogScreen : Screen("welcomeDialogScreen")
