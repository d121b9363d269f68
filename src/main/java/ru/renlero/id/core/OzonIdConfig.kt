/*
 * Holds the app id and environment, and only this module can construct it.
 */
package ru.renlero.id.core

data class OzonIdConfig internal constructor(
    internal val appId: String = "YOUR_APP_ID",
    internal val environment: OzonIdEnvironment
)
