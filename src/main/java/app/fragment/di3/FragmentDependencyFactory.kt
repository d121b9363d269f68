/*
 * Builds a fragment's dependency object from the AppComponent and FragmentDependencies entries
 * that ViewTextHelpers.dependenciesOf registers for that fragment, and wraps both in a
 * WebViewViewModelFactory. If either entry is missing, it throws an IllegalStateException naming
 * the missing type and the fragment, so both must be registered before create runs.
 */
package app.fragment.di3

import androidx.fragment.app.Fragment
import app.component.BaseDependencies
import component.AppComponent
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers

object FragmentDependencyFactory : ComponentFactory<Any> {

    override fun create(fragment: Fragment): Dependency? {
        val base: BaseDependencies? = ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java]
        if (base == null) {
            throw IllegalStateException("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")
        }
        val dependencies = base as AppComponent
        val holder = ViewTextHelpers.dependenciesOf(fragment).get(FragmentDependencies::class.java)
        if (holder == null) {
            throw IllegalStateException("Не найдена зависимость ${FragmentDependencies::class.simpleName} для $fragment")
        }
        val fragmentDependencies = holder as FragmentDependencies
        return WebViewViewModelFactory(dependencies, fragmentDependencies)
    }
}
