package app.presentation.mapper

/**
 * Handed to the review star use cases. They convert between stars and stored counts themselves,
 * so nothing is called on it.
 */
object ReviewStarsMapper
