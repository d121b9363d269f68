package ui.layout.attr

import androidx.fragment.app.Fragment
import soltanix.FeatureComponentProvider

/** Gives the feature component built by a factory, created once per factory key. */
interface InjectionRegistry {
    fun <T : Dependency?> getComponent(fragment: Fragment, featureComponentFactory: ComponentFactory<T>): T

    companion object {
        /** The app-wide registry the fragments look their components up in. */
        @JvmStatic
        val componentProvider: InjectionRegistry = FeatureComponentProvider()
    }
}
