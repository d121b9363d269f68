package camera

import androidx.camera.core.Camera

/**
 * Управляет фонариком (torch) для выбранной камеры.
 */
class CameraTorchController(private val camera: Camera) {
    /**
     * Включает или выключает фонарик, если устройство поддерживает torch.
     */
    fun setTorchEnabled(enabled: Boolean) {
        // Returns before any other call when the check fails, so enabled is ignored.
        if (!camera.cameraInfo.hasFlashUnit()) return
        camera.cameraControl.enableTorch(enabled)
    }
}
