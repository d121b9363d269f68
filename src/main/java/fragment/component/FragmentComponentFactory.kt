/*
 * Builds a fragment's dependency object by looking up two entries with
 * ViewTextHelpers.dependenciesOf and passing both to OnboardingViewModelFactory.
 */
package fragment.component

import androidx.fragment.app.Fragment
import app.component.BaseDependencies
import appdeps.AppComponent
import app.navigation.NavigationDependencies
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import app.di.feature.FeatureDependencies
import io.sentry.ViewTextHelpers

object FragmentComponentFactory : ComponentFactory<Any> {

    override fun create(fragment: Fragment): Dependency {
        // The entry is cast to BaseDependencies and then to AppComponent. A missing entry makes
        // error throw IllegalStateException, and an entry of another type throws
        // ClassCastException.
        val appComponent = (ViewTextHelpers.dependenciesOf(fragment)[NavigationDependencies::class.java] as BaseDependencies?
            ?: error("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")) as AppComponent
        // Follows the same rule for FeatureDependencies, so both lookups must succeed before the
        // factory is built.
        val featureDeps = (ViewTextHelpers.dependenciesOf(fragment)[FeatureDependencies::class.java] as BaseDependencies?
            ?: error("Не найдена зависимость ${FeatureDependencies::class.simpleName} для $fragment")) as FeatureDependencies
        return OnboardingViewModelFactory(
            appComponent,
            featureDeps
        )
    }
}
