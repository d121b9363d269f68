package androidx.biometric

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import handlers.NavCommandHandler
import navigation.base.NamedScreen
import navigation.graph
import screen.Screen

/**
 * The app's merged helpers for feature code: the registration of a feature's nested navigation
 * graph and the child views of a container.
 */
object FeatureHelpers {

    /**
     * Registers on [handler] the nested graph [graph] starting at [startScreen]; [block] adds the
     * graph's destinations to the nested graph's handler, which it gets both as receiver and as
     * argument.
     */
    @JvmStatic
    fun nestedGraph(handler: NavCommandHandler, graph: NamedScreen, startScreen: Screen?, block: NavCommandHandler.(NavCommandHandler) -> Unit) =
        handler.graph(graph, startScreen) { block(this, this) }

    /** The child views of [group], in layout order. */
    @JvmStatic
    fun children(group: ViewGroup): Sequence<View> = group.children
}
