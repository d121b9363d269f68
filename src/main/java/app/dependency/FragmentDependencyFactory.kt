/*
 * Builds a ReviewsAndQuestionsComponent for a fragment from an AppComponent and
 * ReviewsAndQuestionsDependencies, both looked up through ViewTextHelpers.dependenciesOf. Creation
 * fails fast with IllegalStateException when either lookup is missing, and the exception message
 * includes the fragment.
 */
package app.dependency

import androidx.fragment.app.Fragment
import appcomponent.AppComponent
import ca.f_2
import ca.s_2
import com.google.mlkit.common.sdkinternal.g_2
import ui.layout.attr.ComponentFactory
import ui.layout.attr.Dependency
import io.sentry.ViewTextHelpers
import zennozo.ReviewsAndQuestionsDependencies
import va.a_2

internal class FragmentDependencyFactory : ComponentFactory, f_2 {

    override fun K(container: s_2): Any {
        container.c(g_2::class.java)
        return a_2()
    }

    override fun createFragmentComponent(fragment: Fragment): Dependency {
        // dependenciesOf is called separately for each lookup, and the lookups are keyed by class.
        val appComponent = ViewTextHelpers.dependenciesOf(fragment)[AppComponent::class.java]
            ?: throw IllegalStateException(
                "Не найдена зависимость ${AppComponent::class.v()} для $fragment"
            )
        val reviewsDependencies = ViewTextHelpers.dependenciesOf(fragment)[ReviewsAndQuestionsDependencies::class.java]
            ?: throw IllegalStateException(
                "Не найдена зависимость ${ReviewsAndQuestionsDependencies::class.v()} для $fragment"
            )
        // The casts assume that the value stored under each class key is an instance of that
        // class.
        return ReviewsAndQuestionsComponent(
            appComponent = appComponent as AppComponent,
            reviewsDependencies = reviewsDependencies as ReviewsAndQuestionsDependencies,
        )
    }

    /**
     * instance and sharedInstance are two distinct objects; the class has no fields, so both build
     * equivalent components.
     */
    companion object {
        val instance = FragmentDependencyFactory()

        val sharedInstance = FragmentDependencyFactory()
    }
}
