/*
 * Severity levels carried by ErrorsVO: WARNING, ERROR or UNKNOWN.
 */
package ru.renlero.seller.products.editCreate.media.presentation.model

enum class LevelError {
    WARNING,
    ERROR,
    UNKNOWN
}
