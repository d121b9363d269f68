/*
 * Reports two boolean states: whether visible and whether enabled.
 */
package app.info

interface SystemSettingsRepository {
    fun isVisible(): Boolean
    fun isEnabled(): Boolean
}
