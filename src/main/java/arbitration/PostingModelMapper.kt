package arbitration

/**
 * The posting mapper GetArbitrationPostingsUseCase is built with. The use case builds its items
 * from the cached postings itself, so nothing is called on it.
 */
class PostingModelMapper
