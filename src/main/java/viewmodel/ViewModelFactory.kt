package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Builds view models from a component's multibound map: the provider registered under the exact
 * requested class gives the instance. A class with no provider in the map is an error naming it.
 */
open class ViewModelFactory(
    private val providers: Map<Class<out ViewModel>, Provider<out ViewModel>>,
) : ViewModelProvider.Factory {

    /** The merged form called with its switch index first; the map decides as above. */
    constructor(kind: Int, providers: Map<Class<out ViewModel>, Provider<out ViewModel>>) : this(providers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val provider = providers[modelClass]
            ?: throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
        return provider.get() as T
    }
}
