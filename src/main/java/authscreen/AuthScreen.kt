package authscreen

/** The sign-in screen, as the registration screens name it. */
typealias AuthScreen = authscreens.SignInScreen
