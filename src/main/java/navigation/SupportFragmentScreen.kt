package navigation

import androidx.fragment.app.l_2
import kotlin.reflect.KClass
import screen.Screen

/**
 * fragmentClass must be l_2 or a subtype of it.
 */
internal class SupportFragmentScreen(
    val screen: Screen,
    val fragmentClass: KClass<out l_2>
) : NavCommand
