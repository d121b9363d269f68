package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * A feature component that hands out its view model providers, keyed by view model class; the
 * other names read the same map.
 */
interface ComponentBase {
    fun viewModels(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>

    fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()

    val viewModelProviders: Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
        get() = viewModels()

    fun viewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()

    fun getViewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()
}
