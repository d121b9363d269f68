package screen

import navigation.base.NamedScreen

/**
 * The pop-up-to target of a navigation: pop the back stack up to [screen]; [isEnabled] pops it too
 * (inclusive; also [inclusive], [replaceCurrent]), [isReadOnly] saves the state of the popped entries.
 */
class ScreenState(val screen: NamedScreen) {
    var isEnabled: Boolean = false
    var isReadOnly: Boolean = false

    /** Replaces [screen] on the back stack: the same as popping it inclusively. */
    var replaceCurrent: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }

    var inclusive: Boolean
        get() = isEnabled
        set(value) {
            isEnabled = value
        }
}
