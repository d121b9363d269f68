package fragmentnav

import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * The navigation calls of a fragment under the short names the dialog fragments use:
 * `findNavController(f).previousBackStackEntry()?.savedStateHandle()?.put(value, key)` hands a result to the previous back stack
 * entry, `findNavController(f).popBackStack()` pops the current one.
 */
object FragmentNav {
    fun findNavController(fragment: Fragment): Controller =
        Controller(NavHostFragment.findNavController(fragment))

    class Controller(val navController: NavController) {
        /** The previous back stack entry, null on the first screen. */
        fun previousBackStackEntry(): Entry? = navController.previousBackStackEntry?.let(::Entry)

        /** Pops the current destination; false when nothing was popped. */
        fun popBackStack(): Boolean = navController.popBackStack()
    }

    class Entry(val entry: NavBackStackEntry) {
        fun savedStateHandle(): Handle = Handle(entry.savedStateHandle)
    }

    class Handle(val handle: SavedStateHandle) {
        fun put(value: Any?, key: String) {
            handle[key] = value
        }
    }
}
