package viewmodel

import androidx.lifecycle.ViewModel
import javax.inject.Provider

/** A [ViewModelFactory] over the view model providers of a component. */
class InjectingViewModelFactory(
    providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
) : ViewModelFactory(providers)
