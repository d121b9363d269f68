/*
 * Builds the returns view-model module for a fragment from two entries in the fragment's
 * dependency map: the app component and the returns dependencies. If either is missing, it fails
 * at once with IllegalStateException naming the type and the fragment.
 */
package ellerio

import androidx.fragment.app.Fragment
import app.di.returns.ReturnsDependencies
import io.sentry.ViewTextHelpers
import xy.ComponentFactory
import xy.Dependency
import yz.AppComponent

internal object FragmentComponentProvider : ComponentFactory<Any> {

    override fun createComponent(fragment: Fragment): Dependency {
        // The nullable cast turns a missing key into null, which the elvis turns into the
        // exception. A value of another type would throw ClassCastException instead.
        val appComponent = ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java] as AppComponent?
            ?: throw IllegalStateException("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")

        val returnsDependencies = ViewTextHelpers.dependenciesOf(fragment)[ReturnsDependencies::class.java] as ReturnsDependencies?
            ?: throw IllegalStateException("Не найдена зависимость ${ReturnsDependencies::class.simpleName} для $fragment")

        return ReturnsViewModelModule(
            dependencies = appComponent,
            parentDependencies = returnsDependencies,
        )
    }
}
