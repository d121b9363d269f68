/*
 * Creates view models by matching the requested class against the registered initializers and
 * calling the matching one with the creation extras. A class that has no initializer raises
 * IllegalArgumentException.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelFactory(vararg initializers: ViewModelInitializer<*>) : ViewModelProvider.Factory {
    private val initializers = initializers

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: ViewModel? = null

        initializers.forEach {
            // The class must match exactly, so a subclass does not match, and if two initializers
            // share a class, the last one wins.
            if (it.viewModelClass == modelClass) {
                viewModel = it.initializer(extras) as? ViewModel
            }
        }

        viewModel ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")

        @Suppress("UNCHECKED_CAST") return viewModel as T
    }
}
