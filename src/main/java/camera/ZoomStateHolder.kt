package camera

import androidx.camera.core.ImageProxy

/**
 * Хранит состояние зума камеры.
 */
class ZoomStateHolder(
    zoomState: ImageProxy,
) {
    /**
     * Exposes the constructor argument unchanged.
     */
    val zoomState: ImageProxy = zoomState
}
