package screens

import authscreens.PinInputScreen
import navigation.base.NamedScreen
import screen.ScreenBuilder

/** The auth graph: sign-in, ID login, PIN and ID binding. */
object AuthScreens : NamedScreen("authGraph") {
    /** Unlocking a locked session (LOCK_SCREEN): the PIN input. */
    fun signIn(): ScreenBuilder<PinInputScreen> = ScreenBuilder(PinInputScreen)
}

typealias AuthGraph = AuthScreens

/** The sign-in screen, as the PIN and registration screens name it. */
typealias AuthScreen = authscreens.SignInScreen
