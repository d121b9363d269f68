package factory

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** A feature component that hands out its view model providers as a map, keyed by view model class. */
interface ViewModelFactoryComponent {
    fun factoryMap(): Map<Class<out ViewModel>, @JvmWildcard Provider<ViewModel>>
}
