/*
 * Builds a fragment's dependency by reading AppComponent and NavigationDependencies from the map
 * that ViewTextHelpers.dependenciesOf returns for the fragment, then passing both to
 * DialogViewModelFactory. A missing entry fails fast with an IllegalStateException that names the
 * type and the fragment.
 */
package app.fragment

import androidx.fragment.app.Fragment
import app.navigation.NavigationDependencies
import component.AppComponent
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers

/**
 * Собирает зависимость фрагмента из [AppComponent] и [NavigationDependencies].
 */
object FragmentDependencies : ComponentFactory<Any> {

    override fun createDependency(fragment: Fragment): Dependency {
        // Each entry is looked up by its Java class key and cast to the nullable type. An absent
        // key becomes null and reaches the throw, while a value of another type throws
        // ClassCastException instead.
        val dependencies = ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java] as AppComponent?
            ?: throw IllegalStateException("Не найдена зависимость ${AppComponent::class.qualifiedName} для $fragment")
        val navigationDependencies = ViewTextHelpers.dependenciesOf(fragment)[NavigationDependencies::class.java] as NavigationDependencies?
            ?: throw IllegalStateException("Не найдена зависимость ${NavigationDependencies::class.qualifiedName} для $fragment")

        return DialogViewModelFactory(
            dependencies = dependencies,
            navigation = navigationDependencies,
        )
    }
}
