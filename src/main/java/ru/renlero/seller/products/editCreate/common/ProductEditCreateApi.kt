/*
 * Declares the Retrofit endpoints used while creating or editing a product. They cover attribute
 * lookup and search, validating and saving attributes, photo, video and link-based media uploads,
 * barcode management, product creation and copying, and barcode PDF download. Each method maps to
 * one relative path, resolved against the base URL of the Retrofit instance that builds this
 * interface. v1 and v2 routes sit side by side, so the version prefix is part of each route.
 */
package ru.renlero.seller.products.editCreate.common

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import ru.renlero.seller.products.common.api.data.model.GenerateBarCodeResponse
import ru.renlero.seller.products.common.api.data.model.UpdateBarcodesItemResponse
import ru.renlero.seller.products.editCreate.attrs.data.model.AttrsRequest
import ru.renlero.seller.products.editCreate.attrs.data.model.AttrsResponse
import ru.renlero.seller.products.editCreate.attrs.data.model.GetAttrDictionaryValuesRequest
import ru.renlero.seller.products.editCreate.attrs.data.model.GetMediaHintsResponse
import ru.renlero.seller.products.editCreate.attrs.data.model.GetResultForSearchAttrsRequest
import ru.renlero.seller.products.editCreate.attrs.data.model.GetResultForSearchAttrsResponse
import ru.renlero.seller.products.editCreate.attrs.data.model.UpdateGeneralAttrsRequest
import ru.renlero.seller.products.editCreate.attrs.data.model.UpdateGeneralAttrsResponse
import ru.renlero.seller.products.editCreate.barcode.data.model.BarcodePdfRequest
import ru.renlero.seller.products.editCreate.barcode.data.model.GenerateBarCodeRequest
import ru.renlero.seller.products.editCreate.barcode.data.model.ProductBarcodeListDTO
import ru.renlero.seller.products.editCreate.barcode.data.model.UpdateBarcodesRequest
import ru.renlero.seller.products.editCreate.create.data.model.CreateProductRequest
import ru.renlero.seller.products.editCreate.create.data.model.CreateProductResponse
import ru.renlero.seller.products.editCreate.create.data.model.GetProductCopyResponse
import ru.renlero.seller.products.editCreate.info.model.EditCreateInfoValidRequest
import ru.renlero.seller.products.editCreate.info.model.EditProductAttrsRequest
import ru.renlero.seller.products.editCreate.info.model.EditProductAttrsResponse
import ru.renlero.seller.products.editCreate.media.data.model.UpdateMediaRequestV2
import ru.renlero.seller.products.editCreate.media.data.model.UpdateMediaResponse
import ru.renlero.seller.products.editCreate.media.data.model.UploadMediaFromYandexRequest
import ru.renlero.seller.products.editCreate.media.data.model.UploadMediaFromYandexResponse
import ru.renlero.seller.products.editCreate.media.data.model.UploadPhotoResponse
import ru.renlero.seller.products.editCreate.media.data.model.UploadVideoResponse
import ru.renlero.seller.products.editCreate.media.data.model.ValidateYouTubeRequest
import ru.renlero.seller.products.editCreate.media.data.model.ValidateYouTubeResponse

/**
 * Retrofit generates the implementation at runtime. Every method is suspend and returns a body
 * type, so a non-2xx status arrives as an HttpException thrown from the call rather than as a
 * value. Callers must catch it, as the repository's runCatching does for photo uploads.
 */
interface ProductEditCreateApi {

    @POST("v1/product/additional-attr/list")
    suspend fun getAttrs(@Body request: AttrsRequest): AttrsResponse

    /**
     * The three identifiers go out as query parameters. Their wire names come from the Query
     * annotations, not from the Kotlin parameter names, so renaming a parameter is safe but
     * renaming an annotation value changes the request.
     */
    @GET("v1/product/media/info")
    suspend fun getMediaHints(
        @Query("commercial_category_id") categoryId: String,
        @Query("description_category_id") descriptionCategoryId: String,
        @Query("description_type_id") descriptionTypeId: String,
    ): GetMediaHintsResponse

    /**
     * Validation returns EditProductAttrsResponse, the same type as the update call below, so one
     * model reads both validation and save results.
     */
    @POST("v1/product/common-attr/validate")
    suspend fun editCreateInfoValidate(@Body request: EditCreateInfoValidRequest): EditProductAttrsResponse

    @POST("v1/product/common-attr/update")
    suspend fun editProductAttrs(
        @Body updateProductAttrsRequest: EditProductAttrsRequest,
    ): EditProductAttrsResponse

    /**
     * Multipart endpoints take one prepared part whose form name, filename and content type are
     * chosen by the caller; the repository builds the image part.
     */
    @Multipart
    @POST("v1/product/image/upload")
    suspend fun uploadPhoto(
        @Part multipartBody: MultipartBody.Part,
    ): UploadPhotoResponse

    @POST("v1/product/media/upload-from-link")
    suspend fun uploadMediaFromYandex(
        @Body uploadMediaFromYandexRequest: UploadMediaFromYandexRequest,
    ): UploadMediaFromYandexResponse

    @Multipart
    @POST("v1/product/video/upload")
    suspend fun uploadVideo(
        @Part multipartBody: MultipartBody.Part,
    ): UploadVideoResponse

    /**
     * The response is parsed as a top-level JSON array into a list rather than a wrapper object.
     */
    @POST("v1/youtube/validate-link")
    suspend fun validateYouTubeLink(
        @Body request: ValidateYouTubeRequest,
    ): List<ValidateYouTubeResponse>

    @POST("v1/product/additional-attr/value/list")
    suspend fun getResultForSearchAttrs(
        @Body request: GetResultForSearchAttrsRequest,
    ): GetResultForSearchAttrsResponse

    /**
     * Returns the same response type as the search endpoint above, so lookup by ids and free
     * search share one parsing path.
     */
    @POST("v1/product/additional-attr/value/list/by-ids")
    suspend fun getAttrDictionaryValues(
        @Body request: GetAttrDictionaryValuesRequest,
    ): GetResultForSearchAttrsResponse

    /**
     * Like the YouTube check, the result is a top-level list of per-item responses.
     */
    @POST("v1/product/barcode/update")
    suspend fun updateBarcodes(
        @Body request: UpdateBarcodesRequest,
    ): List<UpdateBarcodesItemResponse>

    /**
     * Both product_id and sku are sent as strings even though the repository handles sku as a Long
     * elsewhere.
     */
    @GET("v1/product/barcode/list")
    suspend fun getProductBarcodeList(
        @Query("product_id") productId: String,
        @Query("sku") sku: String,
    ): ProductBarcodeListDTO

    @POST("v2/product/additional-attr/update")
    suspend fun updateGeneralAttrs(
        @Body request: UpdateGeneralAttrsRequest,
    ): UpdateGeneralAttrsResponse

    @POST("v2/product/media/update")
    suspend fun updateMediaV2(
        @Body request: UpdateMediaRequestV2,
    ): UpdateMediaResponse

    @POST("v2/product/create")
    suspend fun createProduct(
        @Body request: CreateProductRequest,
    ): CreateProductResponse

    @GET("v1/product/copy/get")
    suspend fun getProductCopy(
        @Query("product_id") productId: String,
    ): GetProductCopyResponse

    @POST("v1/product/barcode/generate")
    suspend fun generateNewBarCode(
        @Body generateBarCodeRequest: GenerateBarCodeRequest,
    ): GenerateBarCodeResponse

    /**
     * Returns the raw ResponseBody, so no converter parses it. The body is a stream the caller
     * must consume or close, which the repository does through bytes().
     */
    @POST("v1/product/barcode-pdf")
    suspend fun getBarcodePdf(
        @Body request: BarcodePdfRequest,
    ): ResponseBody
}
