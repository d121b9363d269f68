package authscreens

import app.navigation.routes.DashboardGraph
import screen.Screen
import screen.ScreenBuilder

/** The sign-in screen (SignInFragment), the entry of the auth graph. */
object SignInScreen : Screen("signIn") {
    fun destination(): ScreenBuilder<SignInScreen> = ScreenBuilder(this)

    fun route(): ScreenBuilder<SignInScreen> = ScreenBuilder(this)

    fun createRequest(): ScreenBuilder<SignInScreen> = ScreenBuilder(this)

    fun createRoute(): ScreenBuilder<SignInScreen> = ScreenBuilder(this)

    fun direction(): ScreenBuilder<SignInScreen> = ScreenBuilder(this)
}

/** The marketplace ID web login (OzonIdSignInFragment). */
object LoginScreen : Screen("login") {
    fun show(): ScreenBuilder<LoginScreen> = ScreenBuilder(this)
}

/** Creating the PIN after sign-in (PinCreateFragment); it signals "pin_created" back. */
object PinScreen : Screen("pinCreate") {
    fun destination(): ScreenBuilder<PinScreen> = ScreenBuilder(this)
}

/** Unlocking with the PIN or biometrics (PinInputFragment). */
object PinInputScreen : Screen("pinInput") {
    fun direction(): ScreenBuilder<PinInputScreen> = ScreenBuilder(this)
}

/** The ID has no company bound (OzonIdNotBoundDialogFragment). */
object OzonIdBindScreen : Screen("idBind") {
    fun show(): ScreenBuilder<OzonIdBindScreen> = ScreenBuilder(this)
}

/** Home: the dashboard tab's graph, where the app opens once signed in. */
object HomeScreen : Screen(DashboardGraph.name) {
    fun show(): ScreenBuilder<HomeScreen> = ScreenBuilder(this)
}
