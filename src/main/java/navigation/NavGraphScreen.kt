package navigation

import graph.GraphBuilder
import kotlin.Unit as f_2
import navigation.base.NamedScreen
import screen.Screen
import app.function.l_2

/**
 * screen may be null; graphBuilder is an l_2 typed over GraphBuilder and f_2.
 */
internal class NavGraphScreen(
    val graph: NamedScreen,
    val screen: Screen?,
    val graphBuilder: l_2<GraphBuilder, f_2>
) : NavCommand {
    /**
     * Read-only and set to null, so it never changes after construction.
     */
    val parentGraph: NamedScreen? = null
}
