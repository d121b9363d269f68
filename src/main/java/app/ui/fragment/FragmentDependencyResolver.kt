/*
 * Builds a FragmentScope for a fragment from two lookups. The AppComponent is found through
 * ComposeUtils.findFragmentService, and the DependencyHolder is taken from
 * ViewTextHelpers.dependenciesOf(fragment). If either lookup returns null, the call throws
 * IllegalStateException with a message that names the missing type and the fragment.
 */
package app.ui.fragment

import androidx.fragment.app.Fragment
import app.component.BaseDependencies
import app.di.app.AppComponent
import app.di.base.DependencyHolder
import app.di.component.ComponentFactory
import app.di.component.Dependency
import io.sentry.ViewTextHelpers
import app.evdalia.di.ComposeUtils

/**
 * Builds the fragment scope from the app component and the dependency holder found for the fragment.
 */
object FragmentDependencyResolver : ComponentFactory<Any?> {

    override fun provideScope(fragment: Fragment): Dependency {
        val parentDependencies = ComposeUtils.findFragmentService(
            fragment,
            "fragment",
            fragment,
            AppComponent::class.java,
        ) as BaseDependencies? ?: error("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")
        // The service found is cast to AppComponent; any other BaseDependencies type would throw
        // ClassCastException here.
        val appParentDependencies = parentDependencies as AppComponent

        // The holder is checked for null before the cast, so a missing entry fails with the
        // message below rather than a cast error.
        val dependencyHolder = checkNotNull(
            ViewTextHelpers.dependenciesOf(fragment).get(DependencyHolder::class.java) as BaseDependencies?,
        ) {
            "Не найдена зависимость ${DependencyHolder::class.simpleName} для $fragment"
        } as DependencyHolder

        return FragmentScope(
            scope = kotlin.reflect.full.BindingResources(null),
            appComponent = appParentDependencies,
            dependencyHolder = dependencyHolder,
        )
    }
}
