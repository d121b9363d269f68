package screen

/**
 * Options of one navigation, filled by the caller's options lambda: [screen] (also [popUpTo]) is the
 * destination to pop the back stack up to before navigating (null: nothing is popped), and
 * [singleTop] (also [launchSingleTop], [isReady]) reuses the destination when it is already on top.
 */
class ScreenHolder {
    var screen: ScreenState? = null

    var singleTop: Boolean = false

    var popUpTo: ScreenState?
        get() = screen
        set(value) {
            screen = value
        }

    var launchSingleTop: Boolean
        get() = singleTop
        set(value) {
            singleTop = value
        }

    var isReady: Boolean
        get() = singleTop
        set(value) {
            singleTop = value
        }
}
