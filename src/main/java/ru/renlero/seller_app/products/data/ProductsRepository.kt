/*
 * Wraps the product-related UserApi calls in Result values, so an exception thrown by a request
 * comes back as a failure instead of propagating to the caller. Barcode PDFs, media uploads,
 * archiving, restoring and stock edits go straight to the API with no stored state. Product
 * categories are the exception: they are cached in ProductStorage and fetched again only when a
 * reload is forced or the cache is empty.
 */
package ru.renlero.seller_app.products.data

import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.products.data.model.ArchiveProductsRequest
import ru.renlero.seller_app.products.data.model.BarcodePdfRequest
import ru.renlero.seller_app.products.data.model.ProductCategory
import ru.renlero.seller_app.products.data.model.RestoreProductsRequest
import ru.renlero.seller_app.products.data.model.UploadMediaFromYandexRequest
import ru.renlero.seller_app.products.data.model.UploadMediaFromYandexResponse
import ru.renlero.seller_app.products.data.model.UploadMediaResponse
import ru.renlero.seller_app.products.presentation.detail.barcode_printing.PrinterType

class ProductsRepository(private val api: UserApi, private val productStorage: ProductStorage) {


    suspend fun getBarcodePdf(
        itemId: Long,
        barcode: String,
        quantity: Int,
        width: Int,
        height: Int,
        printerType: PrinterType
    ): Result<ByteArray> {
        // Quantities below one, including zero and negatives, are raised to one, so a quantity of
        // -3 requests a single label; larger values pass through unchanged.
        val fixedQuantity = if (quantity < 1) 1 else quantity
        return runCatching {
            // The request's sku field receives itemId, and the printer type is sent as its code;
            // the whole response body is read into memory as a byte array.
            api.getBarcodePdf(
                BarcodePdfRequest(
                    barcode = barcode,
                    sku =itemId ,
                    count =fixedQuantity ,
                    width =  width,
                    height= height,
                    printerType= printerType.code
                )
            ).bytes()
        }
    }

    suspend fun loadProductCategories(force: Boolean): Result<List<ProductCategory>> {
        // Cached categories are returned unless a reload is forced or the cache is empty
        return if (force || productStorage.categories.isEmpty()) {
            runCatching { api.loadProductCategories() }
                .onSuccess { categories ->
                    productStorage.categories.clear()
                    // Clearing before adding replaces the cache instead of appending to it, so
                    // repeated forced loads don't duplicate entries.
                    productStorage.categories.addAll(categories)
                }.onFailure {
                    // A failed fetch empties the cache, so the next unforced call goes to the
                    // network again instead of serving the old categories.
                    productStorage.categories.clear()
                }
        } else {
            Result.success(productStorage.categories)
        }
    }

    suspend fun uploadMedia(fileForLoading: File): Result<UploadMediaResponse> {
        return runCatching {
            // Sends the file as one multipart part named file, keeping its own file name and
            // declaring the generic image content type whatever the file's actual format.
            api.uploadMedia(
                MultipartBody.Part.createFormData(
                    "file",
                    fileForLoading.name,
                    fileForLoading.asRequestBody("image/*".toMediaType())
                )
            )
        }
    }

    suspend fun archiveProducts(request: List<String>):Result<Unit> {
        // The identifiers are wrapped unchanged in the request body; an empty list is sent as is.
        val request = ArchiveProductsRequest(request)
        return runCatching {
            api.archiveProducts(request)
        }
    }

    suspend fun editLeftovers(sku: Long, stock: Int, warehouseId:Long): Result<Unit> {
        // Arguments are passed positionally, so their order must match the sku, stock, warehouseId
        // order of the SettingLeftoversRequest constructor.
        val req = SettingLeftoversRequest(sku,stock,warehouseId)
        return runCatching { api.getEditLeftovers(req) }
    }

    suspend fun restoreProducts(request: List<String>):Result<Unit> {
        val request = RestoreProductsRequest(request)
        return runCatching {
            api.restoreProducts(request)
        }
    }

    suspend fun uploadMediaFromYandex(
        limit: Int,
        url: String
    ): Result<UploadMediaFromYandexResponse> {
        return runCatching {
            // limit is passed positionally as the first field, and the URL goes into the link
            // field.
            api.uploadMediaFromYandex(
                UploadMediaFromYandexRequest(
                    limit, link = url
                )
            )
        }

    }

}
