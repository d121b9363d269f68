package ru.renlero.seller_app.core.scanner.domain

import camera.ZoomStateHolder
import j8.c_2
import j8.g_2

/**
 * Close frame data upon task completing.
 */
class FrameCloseListener(private val frameData: ZoomStateHolder) : c_2 {
    /**
     * Closes the frame's zoomState once the task is done; the frame is unusable afterwards.
     */
    override fun a(task: g_2) {
        frameData.zoomState.close()
    }
}
