/*
 * Widget categories; FBO and FBS rows are removed depending on account state.
 */
package ru.renlero.seller.dashboard.settings.presentation.model

enum class WidgetType {
    FINANCE_REPORT,
    COMPETITIVE_POSITION,
    RATING,
    FBS,
    FBO
}
