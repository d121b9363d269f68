package component

import androidx.fragment.app.Fragment
import app.dependency.ReviewsAndQuestionsComponent
import appdeps.AppComponent
import holder.AppComponentHolder
import ui.layout.attr.ComponentFactory
import zennozo.ReviewsAndQuestionsDependencies

/**
 * The key of the reviews and questions feature component: the screens of the feature (list, review
 * and question detail, filters, sort, media, answer deletion) take their view models from the one
 * [ReviewsAndQuestionsComponent] the registry builds for it, out of the app component and the
 * feature's dependencies that the application hands out.
 */
object ReviewsComponentKey : ComponentFactory<ReviewsAndQuestionsComponent> {

    override fun create(fragment: Fragment): ReviewsAndQuestionsComponent {
        val reviewsDependencies = fragment.findDependencies(ReviewsAndQuestionsDependencies::class.java)
        return ReviewsAndQuestionsComponent(
            AppComponentHolder.appComponent as AppComponent,
            reviewsDependencies,
        )
    }
}
