/*
 * Enumerates three platform build variants: Google, Huawei and Unknown.
 */
package ru.renlero.seller_app.core.api.platform.repository

enum class PlatformBuild {
    Google,
    Huawei,
    Unknown;

    companion object
}
