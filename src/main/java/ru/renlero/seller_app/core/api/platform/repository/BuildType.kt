/*
 * Maps the build's BUILD_TYPE string to an enum value, falling back to DEBUG for unrecognised
 * names.
 */
package ru.renlero.seller_app.core.api.platform.repository

import ru.renlero.seller_app.BuildConfig

enum class BuildType {
    DEBUG,
    RELEASE,
    QA;

    companion object {

        fun current(): BuildType = when (BuildConfig.BUILD_TYPE) {
            "release" -> RELEASE
            "qa" -> QA
            else -> DEBUG
        }
    }
}
