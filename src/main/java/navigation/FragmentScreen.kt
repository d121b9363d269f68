/*
 * Pairs a Screen with the Fragment class that shows it, and serves as a NavCommand.
 */
package navigation

import androidx.fragment.app.Fragment
import kotlin.reflect.KClass
import screen.Screen

internal class FragmentScreen(
    val screen: Screen,
    val fragmentClass: KClass<out Fragment>
) : NavCommand
