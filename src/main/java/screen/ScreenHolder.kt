package screen

/**
 * Options of one navigation, filled by the caller's options lambda: [screen] is the destination to
 * pop the back stack up to before navigating (null: nothing is popped).
 */
class ScreenHolder {
    var screen: ScreenState? = null
}
