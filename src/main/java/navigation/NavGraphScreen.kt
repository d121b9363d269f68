package navigation

import graph.GraphBuilder
import navigation.base.NamedScreen
import screen.Screen

/**
 * screen may be null; graphBuilder is a block run on a GraphBuilder.
 */
internal class NavGraphScreen(
    val graph: NamedScreen,
    val screen: Screen?,
    val graphBuilder: GraphBuilder.() -> Unit
) : NavCommand {
    /**
     * Read-only and set to null, so it never changes after construction.
     */
    val parentGraph: NamedScreen? = null
}
