package accountscreens

import screen.Screen

/** The screen that tells a seller how to finish activating the account (opened from the dashboard). */
object AccountActivationScreen : Screen("accountActivation")
