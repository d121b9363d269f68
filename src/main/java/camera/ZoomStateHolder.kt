package camera

import androidx.camera.core.f1_2
import androidx.camera.core.o0_2

/**
 * Хранит состояние зума камеры.
 */
class ZoomStateHolder(
    zoomState: f1_2,
) {
    /**
     * Exposes the constructor argument unchanged, under the o0_2 type.
     */
    val zoomState: o0_2 = zoomState
}
