package app.ui.model

/**
 * Обёртка над списком
 */
data class ImmutableList<T>(val list: List<T>)
