package app.loader

import app.data.reviews.ReviewsRepository
import app.events.NewEvents

/**
 * The menu's new-events count: the reviews the seller has not looked at yet (the reviews screen
 * signals the menu to recount when they change).
 */
class CheckNewMenuEventsUseCase(private val reviewsRepository: ReviewsRepository) : Loader {

    override suspend fun load(): NewEvents {
        val notViewed = reviewsRepository.getReviewCounter().notViewedCount
        return object : NewEvents {
            override fun getTotal(): Int = notViewed
        }
    }
}
