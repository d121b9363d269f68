package injection

import androidx.fragment.app.Fragment
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency

/**
 * Looks up the feature component of a fragment. The key is the feature's component factory; the
 * component is built from the dependencies reachable from the fragment the first time the key is
 * asked for and kept for later calls (the app-wide [ui.layout.attr.InjectionRegistry]). The other
 * method and holder names the fragments use all read the same registry.
 */
open class InjectionRegistry {

    @Suppress("UNCHECKED_CAST")
    fun getComponent(fragment: Fragment, key: Any): Any {
        val factory = key as? ComponentFactory<*>
            ?: throw IllegalArgumentException("No component factory for key $key in $fragment")
        return ui.layout.attr.InjectionRegistry.componentProvider
            .getComponent(fragment, factory as ComponentFactory<Dependency?>)
            ?: throw IllegalStateException("Component for ${factory.key} is null in $fragment")
    }

    fun findComponent(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun get(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun resolve(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun find(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun component(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun acquireComponent(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun findDependencies(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun componentFor(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    fun create(fragment: Fragment, key: Any): Any = getComponent(fragment, key)

    object Holder : InjectionRegistry() {
        val instance: InjectionRegistry get() = this
        val resolver: InjectionRegistry get() = this
        val provider: InjectionRegistry get() = this
    }

    object Default : InjectionRegistry()

    object Instance : InjectionRegistry()

    object Registry : InjectionRegistry()

    object Lookup : InjectionRegistry()

    object Finder : InjectionRegistry()

    object Components : InjectionRegistry()

    companion object : InjectionRegistry() {
        val instance: InjectionRegistry get() = this
        val current: InjectionRegistry get() = this
        val componentStore: InjectionRegistry get() = this
        val componentProvider: InjectionRegistry get() = this
        val componentManager: InjectionRegistry get() = this
        val components: InjectionRegistry get() = this
        val injector: InjectionRegistry get() = this
        val componentResolver: InjectionRegistry get() = this
    }
}
