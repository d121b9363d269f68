package app.domain.mapper

/**
 * Handed to GetReviewCounterUseCase with the repository. The counter is mapped inside the use
 * case, so nothing is called on it.
 */
object ReviewCounterMapper
