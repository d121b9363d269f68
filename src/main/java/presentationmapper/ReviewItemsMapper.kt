package presentationmapper

/**
 * Handed to GetReviewListUseCase. The list items are mapped inside the use case, so nothing is
 * called on it.
 */
object ReviewItemsMapper
