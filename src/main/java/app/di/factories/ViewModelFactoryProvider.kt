/*
 * Builds an AppViewModelFactory from the creator map resolved at call time.
 * FragmentFactoryProvider, by contrast, passes the provider itself.
 */
package app.di.factories

import androidx.lifecycle.ViewModel
import dagger.internal.Factory
import ru.renlero.seller_app.core.base.AppViewModelFactory

class ViewModelFactoryProvider(
    creatorsProvider: dagger.internal.g_2<Class<out ViewModel>, ViewModel>
) : Factory<AppViewModelFactory> {

    /**
     * Kept under the Provider-of-map type so that get() can resolve the map fresh on each call.
     */
    val creatorsProvider: dagger.internal.Provider<MutableMap<Class<out ViewModel>, dagger.internal.Provider<ViewModel>>> = creatorsProvider

    override fun get(): AppViewModelFactory = AppViewModelFactory(creatorsProvider.get())
}
