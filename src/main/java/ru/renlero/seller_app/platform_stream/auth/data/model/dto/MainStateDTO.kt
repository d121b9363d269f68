/*
 * Enumerates the four main_state values; Moshi's built-in enum adapter matches them by constant
 * name.
 */
package ru.renlero.seller_app.platform_stream.auth.data.model.dto

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class MainStateDTO {
    ONBOARDING, LEARNING_WIDGET, MAIN, ACTIVATE_ACCOUNT
}
