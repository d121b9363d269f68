/*
 * Holds a three-part version and compares versions part by part. Parser builds one from a dotted
 * string.
 */
package ru.renlero.seller.inAppUpdate.domain

/**
 * Семантическая версия приложения
 */
data class SemanticVersion(
    val major: Int,
    val minor: Int,
    val patch: Int
) {

    /**
     * Compares major, then minor, then patch, and decides at the first part that differs. Equal
     * versions return true.
     */
    fun isAtLeast(other: SemanticVersion): Boolean {
        return when {
            this.major > other.major -> true
            this.major < other.major -> false
            this.minor > other.minor -> true
            this.minor < other.minor -> false
            else -> this.patch >= other.patch
        }
    }

    object Parser {
        fun parse(stringVersion: String): SemanticVersion {
            val splitVersion = stringVersion.split(".")
            // A missing or non-numeric part becomes -1. For example, "1.2" and "1.2.3-rc" both
            // parse to (1, 2, -1).
            val major = splitVersion.getOrNull(0)?.toIntOrNull() ?: -1
            val minor = splitVersion.getOrNull(1)?.toIntOrNull() ?: -1
            val patch = splitVersion.getOrNull(2)?.toIntOrNull() ?: -1
            return SemanticVersion(major, minor, patch)
        }
    }
}
