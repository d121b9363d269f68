/*
 * NavOptions block for ToGraph commands: it fills a fresh ScreenHolder from the command's
 * optionsBuilder, then has the navigator apply that holder to the NavOptionsBuilder.
 */
package ru.renlero.seller_app.core.navigation.navigators

import androidx.navigation.NavOptionsBuilder
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import screen.ScreenHolder

internal class NavigateGraphAction(
    val navigator: ActivityScreenNavigator,
    val navCommand: NavigationCommand.ToGraph
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // A new holder on each invoke keeps options from one navigation out of the next.
        val navScreen = ScreenHolder()
        navCommand.optionsBuilder.invoke(navScreen)
        navigator.navigateWithScreen(navOptionsBuilder, navScreen)
    }
}
