package injection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import viewmodel.ViewModelFactory

/** `ViewModelFactoryProvider(map)` builds the view model factory for a component's providers. */
object ViewModelFactoryProvider {
    operator fun invoke(
        providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
    ): ViewModelProvider.Factory = ViewModelFactory(providers)
}
