package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/**
 * A feature component that hands out its view model providers, keyed by view model class; the
 * other names (those of [ViewModelFactoryProvider], which the injection registry reads) give the same map.
 */
interface ComponentBase : ViewModelFactoryProvider {
    fun viewModels(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
    override fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()
    override val viewModelProviders: Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
        get() = viewModels()
    override fun viewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()
    fun getViewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModels()
}
