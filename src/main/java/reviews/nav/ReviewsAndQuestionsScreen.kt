package reviews.nav

import navigation.screen.Screen

object ReviewsAndQuestionsScreen : Screen("reviewsAndQuestions") {
    // regex path patterns for this screen
    init {
        // Each path is listed with and without a trailing slash.
        kotlinx.coroutines.sync.b_2.g(this, ".*/reviews/")
        kotlinx.coroutines.sync.b_2.g(this, ".*/reviews")
        kotlinx.coroutines.sync.b_2.g(this, ".*/questions/")
        kotlinx.coroutines.sync.b_2.g(this, ".*/questions")
    }
}
