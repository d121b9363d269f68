/*
 * Handles a camera pick on the media step. It first asks for the camera permission. If it is
 * granted, it prepares a temporary JPEG file and emits an `OpenCamera` event with it. If it is
 * refused, it shows the media permission-denied popup.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import androidx.compose.runtime.mutableStateListOf
import android.Manifest
import android.content.Context
import java.io.File
import java.io.IOException
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.core.api.system.permissions.PermissionResult

internal suspend fun MediaViewModel.onPickFromCameraClick(context: Context) {
    val result: PermissionResult = permissionsRepository.requestPermission(Manifest.permission.CAMERA, false)

    if (result.isGranted) {
        // Create temporal file
        pendingCameraFile = try {
            // The `EditMedia` folder under the app cache is created only when it is missing.
            val workDir = File(context.cacheDir, "EditMedia").apply { if (!exists()) mkdirs() }
            // `createTempFile` adds a unique part between prefix and suffix, so two taps within
            // the same second still get separate files.
            File.createTempFile(
                "AcmePhoto_${DateTimeFormatter.ofPattern("dd_MM_yyyy_HH_mm_ss").format(LocalDateTime.now())}",
                ".jpg",
                workDir
            )
        } catch (e: IOException) {
            // On failure `pendingCameraFile` becomes null.
            null
        }

        // The side-effect list is replaced, not appended to. The event is sent even when the file
        // is null.
        setViewState(viewState().copy(cameraSideEffects = mutableStateListOf(CameraEvent.OpenCamera(pendingCameraFile))))
    } else {
        viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaPermissionDeniedPopup())
    }
}
