/*
 * Builds a ScannerViewModelFactory for a fragment from the AppComponent and ScannerDependencies
 * found in that fragment's dependencies, and fails with an IllegalStateException naming the type
 * and fragment if either is missing.
 */
package app.fragment.dependencies

import androidx.fragment.app.Fragment
import app.scanner.ScannerDependencies
import component.AppComponent
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers

object FragmentDependenciesProvider : ComponentFactory<Any> {
    override fun create(fragment: Fragment): Dependency {
        // The elvis check runs before the cast, so a missing entry gives that message rather than
        // a cast exception.
        val appComponent = (ViewTextHelpers.dependenciesOf(fragment).get(AppComponent::class.java)
            ?: error("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")) as AppComponent

        val scannerComponent = (ViewTextHelpers.dependenciesOf(fragment).get(ScannerDependencies::class.java)
            ?: error("Не найдена зависимость ${ScannerDependencies::class.simpleName} для $fragment")) as ScannerDependencies

        return ScannerViewModelFactory(appComponent, scannerComponent)
    }
}
