package buildconfig

/**
 * Build switches as the Android build would generate them for this debug build: event tracking and
 * network logs on; no debug panel, which is not part of these sources.
 */
object BuildFlags {
    const val ENABLE_DEBUG_PANEL = false
    const val ENABLE_EVENT_TRACKER = true
    const val ENABLE_NETWORK_LOGS = true
}
