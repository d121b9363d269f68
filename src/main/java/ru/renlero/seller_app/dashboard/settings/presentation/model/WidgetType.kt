/*
 * Kinds of dashboard widget; FBO and FBS depend on seller scheme settings.
 */
package ru.renlero.seller_app.dashboard.settings.presentation.model

enum class WidgetType {
    FINANCE_REPORT,
    QUALITY_INDICES,
    COMPETITIVE_POSITION,
    RATING,
    FBS,
    FBO
}
