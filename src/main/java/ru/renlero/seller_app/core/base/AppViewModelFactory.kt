/*
 * Creates ViewModels for ViewModelProvider by looking up the requested class in an injected map
 * and asking its Provider for an instance.
 */
package ru.renlero.seller_app.core.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class AppViewModelFactory(
    private val factories: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>,
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        return factories[modelClass]?.get() as T
    }
}
