package ru.renlero.seller_app.common.presentation.compose.widgets

/** How an [ActionBanner] is coloured: red, grey, blue, or plain (no stripe or background). */
enum class Severity {
    Error,
    Warning,
    Info,
    Normal,
}
