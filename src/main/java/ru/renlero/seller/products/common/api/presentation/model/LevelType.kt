/*
 * Two severity levels, warning and error, as a closed set.
 */
package ru.renlero.seller.products.common.api.presentation.model

enum class LevelType {
    WARNING,
    ERROR
}
