/*
 * Hands a file to uploadMediaTarget under the photo id; skipped when there is no target.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import java.io.File

private suspend fun (EditMediaViewModel).uploadPhotoVO(photoToUpload: String, photoFbo: File) {
    uploadMediaTarget?.upload(
        id = photoToUpload,
        file = photoFbo
    )
}
