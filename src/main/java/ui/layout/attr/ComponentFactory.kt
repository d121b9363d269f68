package ui.layout.attr

import androidx.fragment.app.Fragment

/**
 * Builds a feature component for a fragment, from the dependencies reachable from it. The
 * registry keeps one component per [key]; by default the key is the factory's class name.
 */
interface ComponentFactory<T> {
    val key: String
        get() = javaClass.name

    fun create(fragment: Fragment): T
}
