/*
 * Turns navigation commands into destinations added straight to an existing NavGraph that belongs
 * to a NavController. Fragment and dialog screens each become one destination whose route,
 * arguments and deep links come from the screen description. A graph command builds a nested graph
 * and feeds its inner commands to a NavGraphBuilderCommandHandler. A command matching none of the
 * branches changes nothing.
 */
package ru.renlero.seller_app.core.navigation.jetpack_navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.DialogFragmentNavigatorDestinationBuilder
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorDestinationBuilder
import navigation.FragmentScreen
import navigation.NavCommand
import navigation.NavGraphScreen
import navigation.SupportFragmentScreen
import handlers.NavCommandHandler

class NavControllerCommandHandler(
    private val navGraph: NavGraph,
    private val navController: NavController,
): NavCommandHandler {

    override fun handle(command: NavCommand) {
        when (command) {
            is FragmentScreen -> {
                command.screen.let {
                    // The navigator is fetched from the controller's provider, so a
                    // FragmentNavigator must already be registered there or getNavigator throws.
                    val fragmentNavigator = navController
                        .navigatorProvider
                        .getNavigator(FragmentNavigator::class.java)
                    // The route carries argument placeholders from getRoute, so it matches the
                    // strings that getRouteWithArgs produces.
                    val builder = FragmentNavigatorDestinationBuilder(
                        navigator = fragmentNavigator,
                        route = it.getRoute(),
                        fragmentClass = command.fragmentClass
                    )

                    it.arguments.forEach {
                        builder.addArgument(it)
                    }

                    it.deepLinks.forEach {
                        builder.addDeepLink(it)
                    }

                    navGraph.addDestination(builder.build())
                }
            }
            is SupportFragmentScreen -> {
                command.screen.let {
                    // Same steps as the fragment branch, but the destination is shown through
                    // DialogFragmentNavigator.
                    val fragmentNavigator = navController
                        .navigatorProvider
                        .getNavigator(DialogFragmentNavigator::class.java)
                    val builder = DialogFragmentNavigatorDestinationBuilder(
                        navigator = fragmentNavigator,
                        route = it.getRoute(),
                        fragmentClass = command.fragmentClass,
                    )

                    it.arguments.forEach {
                        builder.addArgument(it)
                    }

                    it.deepLinks.forEach {
                        builder.addDeepLink(it)
                    }

                    navGraph.addDestination(builder.build())
                }
            }
            is NavGraphScreen -> {
                // The nested graph starts at its own screen's route, or else at the parent graph's
                // name; checkNotNull throws IllegalStateException when both are null.
                val startDestination = checkNotNull(command.screen?.getRoute() ?: command.parentGraph?.name)
                val builder = NavGraphBuilder(
                    provider = navController.navigatorProvider,
                    startDestination = startDestination,
                    route = command.graph.getRouteName()
                )

                // Inner commands go to a handler that wraps this builder, so they land in the
                // nested graph and not in navGraph; they must all run before build below.
                command.graphBuilder(NavGraphBuilderCommandHandler(builder))

                navGraph.addDestination(builder.build())
            }
        }
    }
}
