package presentation.reviews

import app.reviews.ReviewItemMapper

class ReviewItemProvider(private val reviewItemMapper: ReviewItemMapper) {
}
