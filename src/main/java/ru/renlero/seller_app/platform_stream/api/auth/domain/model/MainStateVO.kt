package ru.renlero.seller_app.platform_stream.api.auth.domain.model

/** What the dashboard shows a company first: onboarding, the learning widget, the main screen, or account activation. */
enum class MainStateVO {
    ONBOARDING, LEARNING_WIDGET, MAIN, ACTIVATE_ACCOUNT
}
