package ru.renlero.tracker.attributes

import androidx.annotation.Keep

@Keep
enum class EnvironmentType(private val url: String) {
    PRODUCTION("https://api.tracker.example"),
    STAGING("https://api-stg.tracker.example");

    fun getUrl() = url
}
