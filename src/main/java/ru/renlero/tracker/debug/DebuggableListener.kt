/*
 * Links debug storage to the logger.
 */
package ru.renlero.tracker.debug

import logger.TrackerLogger

internal class DebuggableListener(
    private val debuggableStorage: DebuggableStorage,
    private val trackerLogger: TrackerLogger,
) {

    /**
     * Registers a listener that copies each reported Boolean into trackerLogger.debugEnabled.
     */
    fun start() {
        debuggableStorage.addListener { trackerLogger.debugEnabled = it }
    }
}
