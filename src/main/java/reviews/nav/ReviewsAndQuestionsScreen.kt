/*
 * A navigation screen for reviews and questions. The first time the object is used, its init block
 * passes four path patterns to registerDeepLink.
 */
package reviews.nav

import navigation.screen.Screen

object ReviewsAndQuestionsScreen : Screen("reviewsAndQuestions") {
    // regex path patterns for this screen
    init {
        // Reviews and questions are each given twice, once with a trailing slash and once without.
        kotlinx.coroutines.sync.CommonHelpers.registerDeepLink(this, ".*/reviews/")
        kotlinx.coroutines.sync.CommonHelpers.registerDeepLink(this, ".*/reviews")
        kotlinx.coroutines.sync.CommonHelpers.registerDeepLink(this, ".*/questions/")
        kotlinx.coroutines.sync.CommonHelpers.registerDeepLink(this, ".*/questions")
    }
}
