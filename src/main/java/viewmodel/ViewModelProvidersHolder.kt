package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** A component that hands out its view model providers, keyed by view model class. */
interface ViewModelProvidersHolder {
    fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
}
