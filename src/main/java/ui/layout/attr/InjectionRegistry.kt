package ui.layout.attr

import androidx.fragment.app.Fragment
import soltanix.FeatureComponentProvider

/** Gives the feature component built by a factory, created once per factory key. */
interface InjectionRegistry {
    fun <T : Dependency?> getComponent(fragment: Fragment, featureComponentFactory: ComponentFactory<T>): T

    /**
     * The lookups by key the fragments make through this name: the same registry as
     * [injection.InjectionRegistry], over [componentProvider].
     */
    companion object : injection.InjectionRegistry() {
        /** The app-wide registry the fragments look their components up in. */
        @JvmStatic
        val componentProvider: InjectionRegistry = FeatureComponentProvider()

        val registry: injection.InjectionRegistry get() = this
        val components: injection.InjectionRegistry get() = this
        val resolver: injection.InjectionRegistry get() = this
        val componentStore: injection.InjectionRegistry get() = this
        val componentFactory: injection.InjectionRegistry get() = this
    }

    object Instance : injection.InjectionRegistry()

    object Default : injection.InjectionRegistry()

    object Global : injection.InjectionRegistry()

    object Registry : injection.InjectionRegistry() {
        val provider: injection.InjectionRegistry get() = this
    }

    object Components : injection.InjectionRegistry() {
        val store: injection.InjectionRegistry get() = this
    }
}
