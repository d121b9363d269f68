package camera

import androidx.camera.core.k_2

/**
 * Управляет фонариком (torch) для выбранной камеры.
 */
class CameraTorchController(private val camera: k_2) {
    /**
     * Включает или выключает фонарик, если устройство поддерживает torch.
     */
    fun setTorchEnabled(enabled: Boolean) {
        // Returns before any other call when the check fails, so enabled is ignored.
        if (!camera.b().e()) return
        camera.a().b(enabled)
    }
}
