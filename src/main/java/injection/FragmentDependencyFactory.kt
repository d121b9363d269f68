/*
 * Builds per-fragment dependency holders and, through K, a cleaner served by a daemon thread.
 * resolveDependencies reads the fragment's dependency map, requires both AppComponent and
 * FragmentModule in it and wraps them in a DependencyImpl. The companion keeps two instances
 * created eagerly.
 */
package injection

import androidx.fragment.app.Fragment
import app.component.AppComponent
import app.fragment.FragmentModule
import ca.f_2
import ca.s_2
import cleaner.CleanerRunnable
import com.google.mlkit.common.sdkinternal.a_2
import com.google.mlkit.common.sdkinternal.n_2
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers

class FragmentDependencyFactory : ComponentFactory, f_2 {

    // Creates the cleaner and starts its daemon thread.
    override fun K(container: s_2): Any {
        val cleaner = a_2()
        val queue = cleaner.a
        val references = cleaner.b
        references.add(n_2(cleaner, queue, references))
        // The runnable shares the same queue and list objects as the n_2 entry just added.
        val thread = Thread(CleanerRunnable(queue, 4, references), "MlKitCleaner")
        // Daemon status lets the JVM exit without waiting for this thread.
        thread.isDaemon = true
        thread.start()
        return cleaner
    }

    override fun resolveDependencies(fragment: Fragment): Dependency {
        // A missing or null entry throws IllegalStateException naming the absent type and the
        // fragment, while a value of another type fails the cast.
        val appComponent = ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java] as AppComponent? ?: run {
            throw IllegalStateException("Не найдена зависимость ${AppComponent::class.simpleName} для $fragment")
        }
        val fragmentModule = ViewTextHelpers.dependenciesOf(fragment)[FragmentModule::class.java] as FragmentModule? ?: run {
            throw IllegalStateException("Не найдена зависимость ${FragmentModule::class.simpleName} для $fragment")
        }

        return DependencyImpl(
            appComponent = appComponent,
            fragmentModule = fragmentModule
        )
    }

    companion object {
        val instance: FragmentDependencyFactory = FragmentDependencyFactory()
        val fallbackInstance: FragmentDependencyFactory = FragmentDependencyFactory()
    }
}
