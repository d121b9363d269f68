package authroutes

/** The lock screen: unlocking with the PIN. */
typealias LockScreen = authscreens.PinInputScreen

/** The start of sign-in. */
typealias OnBoard = authscreens.SignInScreen
