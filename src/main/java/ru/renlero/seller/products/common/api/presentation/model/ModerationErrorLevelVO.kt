/*
 * Severity of a moderation error, either an error or a warning.
 */
package ru.renlero.seller.products.common.api.presentation.model

enum class ModerationErrorLevelVO {
    ERROR,
    WARNING
}
