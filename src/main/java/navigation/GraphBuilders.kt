package navigation

import navigation.base.NamedScreen

/**
 * Registers the nested graph [graph] that starts at [startScreen]; [block] adds its destinations to
 * the nested graph (not to this one).
 */
fun handlers.NavCommandHandler.graph(
    graph: NamedScreen,
    startScreen: screen.Screen?,
    block: handlers.NavCommandHandler.() -> Unit,
) {
    handle(NavGraphScreen(graph, startScreen, block))
}
