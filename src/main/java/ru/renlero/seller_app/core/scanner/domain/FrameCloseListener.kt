/*
 * Completion callback for a Google Play services Task that closes the frame's zoomState whether
 * the task succeeded, failed or was cancelled.
 */
package ru.renlero.seller_app.core.scanner.domain

import camera.ZoomStateHolder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Close frame data upon task completing.
 */
class FrameCloseListener<T>(private val frameData: ZoomStateHolder) : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {
        frameData.zoomState.close()
    }
}
