package injection

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider
import soltanix.FeatureComponentProvider
import viewmodel.ViewModelComponent
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider
import viewmodel.ViewModelProvidersComponent
import viewmodel.ViewModelsProvider

/**
 * The fragment's view model, made from the view model providers of its feature component. With
 * a [key] (the feature's component factory) the component is the one the registry keeps for
 * that key; without one, it is the first component, among those the registry has built and then
 * the fragment's hosts (parent fragments, activity, application), that provides this view model
 * class.
 */
inline fun <reified VM : ViewModel> Fragment.injectViewModel(key: Any? = null): Lazy<VM> =
    viewModels { viewModelFactory(this, VM::class.java, key) }

fun viewModelFactory(fragment: Fragment, viewModelClass: Class<out ViewModel>, key: Any?): ViewModelProvider.Factory {
    val providers = if (key != null) {
        viewModelProviders(InjectionRegistry.getComponent(fragment, key))
    } else {
        val built = (ui.layout.attr.InjectionRegistry.componentProvider as? FeatureComponentProvider)
            ?.components.orEmpty()
        val hosts = generateSequence(fragment.parentFragment) { it.parentFragment } +
            sequenceOf(fragment.activity, fragment.activity?.application)
        (built.asSequence() + hosts)
            .mapNotNull { viewModelProviders(it) }
            .firstOrNull { viewModelClass in it }
    } ?: throw IllegalStateException("No view model providers for ${viewModelClass.name} in $fragment")
    return ViewModelFactory(providers)
}

/** The view model providers of a component, under whichever of the provider types it has. */
fun viewModelProviders(component: Any?): Map<Class<out ViewModel>, Provider<ViewModel>>? = when (component) {
    is ViewModelFactoryProvider -> component.viewModelProviders()
    is ViewModelProvidersComponent -> component.viewModelProviders()
    is ViewModelComponent -> component.viewModelProviders()
    is ViewModelsProvider -> component.viewModelProviders()
    else -> null
}
