package injection

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** A feature component that hands out its view model providers, keyed by view model class. */
interface ComponentBase {
    fun viewModelProviders(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
}
