package buildconfig

/**
 * Build switches as the Android build generates them for a debug build: event tracking and
 * network logs on, no debug panel.
 */
object BuildFlags {
    const val ENABLE_DEBUG_PANEL = false
    const val ENABLE_EVENT_TRACKER = true
    const val ENABLE_NETWORK_LOGS = true
}
