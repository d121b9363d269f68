/*
 * Side effects emitted as SideEffect subclasses: OpenCamera carries a nullable photo File, and
 * NoOp carries no data.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import java.io.File
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect

sealed class CameraEvent : SideEffect() {
    data class OpenCamera(val currentPhotoFile: File?): CameraEvent()
    class NoOp : CameraEvent()
}
