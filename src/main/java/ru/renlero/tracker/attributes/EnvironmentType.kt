package ru.renlero.tracker.attributes

import androidx.annotation.Keep

@Keep
enum class EnvironmentType(private val url: String) {
    PRODUCTION("https://api.tracker.example"),
    STAGING("https://api-stg.tracker.example");

    // The system property seller.tracker.baseUrl points the tracker at the local backend stand-in.
    fun getUrl() = System.getProperty("seller.tracker.baseUrl") ?: url
}
