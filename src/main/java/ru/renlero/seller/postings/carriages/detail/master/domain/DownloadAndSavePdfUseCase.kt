/*
 * Saves a PDF obtained from a download function supplied by the caller and returns the Uri that
 * SavePdfUseCase builds for it. WRITE_EXTERNAL_STORAGE is requested only when storage cannot be
 * written without it. The download runs only after that check passes. Its Base64 content is then
 * decoded to bytes and passed, with the file name, to buildUri.
 */
package ru.renlero.seller.postings.carriages.detail.master.domain

import android.Manifest
import android.net.Uri
import android.os.Build
import android.util.Base64
import pdf.SavePdfUseCase
import permissions.PermissionsRepository
import ru.renlero.seller.postings.common.data.dto.FileDTO
import ru.renlero.seller_app.core.api.system.permissions.PermissionResult
import storage.StorageAccess

class DownloadAndSavePdfUseCase(
    private val savePdfUseCase: SavePdfUseCase,
    private val permissionsRepository: PermissionsRepository,
) {

    suspend fun execute(download: suspend () -> FileDTO): Uri? {
        // The storage permission is requested only where writing needs it
        if (!StorageAccess.canWriteWithoutPermission()) {
            val permission = permissionsRepository.requestPermission(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                false,
            )
            // error throws IllegalStateException, so a denial ends execute before download is ever
            // called.
            if (permission == PermissionResult.DENIED) {
                error("При скачивании pdf пользователь не дал разрешение WRITE_EXTERNAL_STORAGE для версии API = ${Build.VERSION.SDK_INT}")
            }
        }
        val file = download()
        val binaryData = Base64.decode(file.fileContent, Base64.DEFAULT)
        return savePdfUseCase.buildUri(file.fileName, binaryData)
    }
}
