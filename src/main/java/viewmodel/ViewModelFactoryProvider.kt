package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * A component that hands out its view model providers. `ViewModelFactoryProvider(map)` builds
 * the factory for such a map.
 */
interface ViewModelFactoryProvider {
    fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>

    val viewModelProviders: Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
        get() = viewModelProviders()

    fun viewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModelProviders()

    companion object {
        operator fun invoke(
            providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
        ): ViewModelProvider.Factory = ViewModelFactory(providers)
    }
}
