/*
 * Builds a fragment's Dependency from two components found in different places: the CoreComponent
 * through DependencyLookup, and the FragmentComponent from the map returned by
 * ViewTextHelpers.dependenciesOf. It then wraps both in a FragmentDependency.
 */
package app.dormevo

import androidx.fragment.app.Fragment
import app.componentfactory.ComponentFactory
import app.componentfactory.Dependency
import app.core.CoreComponent
import app.fragmentscope.FragmentComponent
import app.lookup.DependencyLookup
import io.sentry.ViewTextHelpers

/**
 * Фабрика, использующая скоуп фрагмента для создания инстанса
 * зависимостей фрагмента.
 */
object DependencyFactory : ComponentFactory<Any?> {

    override fun getKey(): String = super.getKey()

    override fun create(fragment: Fragment): Dependency {
        // If either lookup finds nothing, creation fails with IllegalStateException naming the
        // missing type and the fragment. A found value of the wrong type fails at the cast with
        // ClassCastException.
        val appComponent = (DependencyLookup.findService(fragment, "fragment", fragment, CoreComponent::class.java)
            ?: throw IllegalStateException(
                "Не найдена зависимость ${CoreComponent::class.simpleName} для $fragment"
            )) as CoreComponent

        val fragmentComponent = (ViewTextHelpers.dependenciesOf(fragment)[FragmentComponent::class.java]
            ?: throw IllegalStateException(
                "Не найдена зависимость ${FragmentComponent::class.simpleName} для $fragment"
            )) as FragmentComponent

        return FragmentDependency(appComponent, fragmentComponent)
    }
}
