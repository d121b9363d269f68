/*
 * Wraps the API for the two calls that need request building. Photo upload turns a File into a
 * multipart part named image and returns failures inside a Result. The barcode PDF call fills its
 * request with a count of at least 1 and returns the whole body as bytes, and any exception
 * propagates to the caller.
 */
package ru.renlero.seller.products.editCreate.common

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.renlero.seller.products.editCreate.barcode.data.model.BarcodePdfRequest
import ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.PrinterType
import ru.renlero.seller.products.editCreate.media.data.model.UploadPhotoResponse

class ProductEditCreateRepository(
    val api: ProductEditCreateApi,
) {

    suspend fun uploadPhoto(
        file: File,
    ): Result<UploadPhotoResponse> {
        return runCatching {
            api.uploadPhoto(
                MultipartBody.Part
                    .createFormData(
                        name = "image",
                        filename = file.name,
                        body = file.asRequestBody("image/*".toMediaType()),
                    ),
            )
        }
    }

    suspend fun getBarcodePdf(
        sku: Long,
        barcode: String,
        count: Int,
        width: Int,
        height: Int,
        printerType: PrinterType,
    ): ByteArray {
        return api.getBarcodePdf(
            BarcodePdfRequest(
                sku = sku,
                barcode = barcode,
                width = width,
                height = height,
                count = count.takeIf { it > 0 } ?: 1,
                printerType = printerType.label,
            ),
        ).bytes()
    }
}
