package products.media.mapping

/**
 * Handed to the media use cases by the product editing component; the use cases map their
 * requests and answers inline, so it declares no members (like [UpdateMediaMapperHolder]'s mappers).
 */
class ValidateYouTubeMapper
