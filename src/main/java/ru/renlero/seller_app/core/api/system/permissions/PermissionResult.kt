/*
 * Classifies a permission request outcome; only GRANTED counts as granted.
 */
package ru.renlero.seller_app.core.api.system.permissions

enum class PermissionResult {
    GRANTED,
    SHOW_RATIONALE,
    DENIED;

    val isGranted
        get() = this == GRANTED
}
