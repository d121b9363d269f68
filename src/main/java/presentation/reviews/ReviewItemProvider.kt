/*
 * Declares a class that receives a ReviewItemsMapper when constructed.
 */
package presentation.reviews

import presentationmapper.ReviewItemsMapper

class ReviewItemProvider(private val reviewItemMapper: ReviewItemsMapper) {
}
