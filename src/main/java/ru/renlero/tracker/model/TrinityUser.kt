package ru.renlero.tracker.model

import com.squareup.moshi.JsonClass

/** The device and install identifiers a tracker user is known by; only the Google id is required. */
@JsonClass(generateAdapter = true)
data class TrinityUser(
    val googleId: String,
    val firebaseInstallId: String?,
    val appBuildNumber: Int?,
    val appsflyerId: String?,
    val longCookie: String?,
)
