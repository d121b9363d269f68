/*
 * Creates an AppFragmentFactory and hands it the map provider itself, not a map already resolved
 * from it.
 */
package app.di.factories

import androidx.fragment.app.Fragment
import dagger.internal.Factory
import ru.renlero.seller_app.core.base.AppFragmentFactory

class FragmentFactoryProvider(
    creatorsProvider: dagger.internal.g_2<Class<out Fragment>, Fragment>
) : Factory<AppFragmentFactory> {

    /**
     * Holds the constructor argument under the Provider-of-map type.
     */
    val creatorsProvider: dagger.internal.Provider<MutableMap<Class<out Fragment>, dagger.internal.Provider<Fragment>>> = creatorsProvider

    override fun get(): AppFragmentFactory = AppFragmentFactory(creatorsProvider)
}
