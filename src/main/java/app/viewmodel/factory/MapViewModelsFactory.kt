/*
 * Creates a ViewModel by looking up its exact class in the injected map and calling that class's
 * Provider. Unregistered classes throw IllegalArgumentException, and the result is cast to T
 * unchecked.
 */
package app.viewmodel.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.Provider

class MapViewModelsFactory constructor(private val viewModels: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val viewModel = viewModels[modelClass]
            ?: throw IllegalArgumentException("Unknown model class $modelClass")
        return viewModel.get() as T
    }
}
