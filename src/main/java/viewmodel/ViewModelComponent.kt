package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** A component that hands out its view model providers, keyed by view model class. */
interface ViewModelComponent {
    fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>

    fun viewModels(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModelProviders()

    fun viewModelFactories(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>> = viewModelProviders()
}
