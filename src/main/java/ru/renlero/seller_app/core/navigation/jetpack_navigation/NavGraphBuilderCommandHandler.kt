/*
 * Adds screens to a NavGraphBuilder rather than to a finished NavGraph; this is how nested graphs
 * created by NavControllerCommandHandler get their content. Each branch mirrors that class:
 * fragment and dialog screens become destinations with routes, arguments and deep links. A graph
 * command starts another builder, handled by a new instance of this class, so graphs can nest to
 * any depth.
 */
package ru.renlero.seller_app.core.navigation.jetpack_navigation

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

/**
 * Реализыем хендлер для навгафа в котирый добавляем экраны.
 */
class NavGraphBuilderCommandHandler(
    private val navGraphBuilder: NavGraphBuilder
): NavCommandHandler {

    override fun handle(command: NavCommand) {
        when (command) {
            is FragmentScreen -> {
                command.screen.let {
                    // The navigator comes from the builder's provider, which is the controller's
                    // provider passed down at each level of nesting.
                    val fragmentNavigator = navGraphBuilder
                        .provider
                        .getNavigator(FragmentNavigator::class.java)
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

                    // destination builds the given builder at once and adds the result to this
                    // graph's list of destinations.
                    navGraphBuilder.destination(builder)
                }
            }
            is SupportFragmentScreen -> {
                command.screen.let {
                    val fragmentNavigator = navGraphBuilder
                        .provider
                        .getNavigator(DialogFragmentNavigator::class.java)
                    val builder = DialogFragmentNavigatorDestinationBuilder(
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

                    navGraphBuilder.destination(builder)
                }
            }
            is NavGraphScreen -> {
                // Falls back to the parent graph's name when the command has no screen; with
                // neither, checkNotNull throws IllegalStateException.
                val startDestination = checkNotNull(command.screen?.getRoute() ?: command.parentGraph?.name)

                val builder = NavGraphBuilder(
                    provider = navGraphBuilder.provider,
                    startDestination = startDestination,
                    route = command.graph.getRouteName()
                )

                command.graphBuilder(NavGraphBuilderCommandHandler(builder))

                // Runs only after graphBuilder has filled the nested builder, because destination
                // builds it immediately and the nested graph must be complete by then.
                navGraphBuilder.destination(builder)
            }
        }
    }
}
