package app.presentation.mapper

/**
 * Handed to the review sort and list use cases. They map the sort type themselves, so nothing is
 * called on it.
 */
object ReviewSortMapper
