package navigation

import androidx.fragment.app.DialogFragment
import kotlin.reflect.KClass
import screen.Screen

/**
 * fragmentClass must be DialogFragment or a subtype of it.
 */
internal class SupportFragmentScreen(
    val screen: Screen,
    val fragmentClass: KClass<out DialogFragment>
) : NavCommand
