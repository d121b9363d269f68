/*
 * Creates fragments from an injected map of per-class providers, so registered fragments receive
 * their dependencies through constructors.
 */
package ru.renlero.seller_app.core.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import javax.inject.Provider

class AppFragmentFactory(
    private val creators: Provider<out @JvmSuppressWildcards Map<Class<out Fragment>, @JvmSuppressWildcards Provider<Fragment>>>
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        val fragmentClass = loadFragmentClass(classLoader, className)
        // Classes with no map entry fall back to the default reflective no-argument construction.
        val creator = creators.get()[fragmentClass] ?: return super.instantiate(classLoader, className)
        return creator.get()
    }

}
