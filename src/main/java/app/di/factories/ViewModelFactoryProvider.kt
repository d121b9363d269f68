package app.di.factories

import androidx.lifecycle.h0_2
import dagger.internal.Factory
import ru.renlero.seller_app.core.base.AppViewModelFactory

class ViewModelFactoryProvider(
    creatorsProvider: dagger.internal.g_2<Class<out h0_2>, h0_2>
) : Factory<AppViewModelFactory> {

    val creatorsProvider: dagger.internal.Provider<MutableMap<Class<out h0_2>, dagger.internal.Provider<h0_2>>> = creatorsProvider

    /**
     * The map provider is evaluated here, unlike FragmentFactoryProvider, which passes the
     * provider on.
     */
    override fun get(): AppViewModelFactory = AppViewModelFactory(creatorsProvider.get())
}
