/*
 * Declares the Retrofit HTTP contract for postings and carriages. Each method is a suspend
 * function that maps one relative path to a request body, a multipart part or a query parameter,
 * and to a typed response decoded by the configured converter. The calls fall into groups:
 * arbitration and file upload, carriage acts and their documents, FBS and FBO posting reads and
 * counts, product exemplar marking, label batch tasks, and cancellation, shipping and status
 * changes. Retrofit builds the implementation at runtime, and the interface holds no state.
 */
package ru.renlero.seller.postings.core.api

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

import ru.renlero.seller.postings.carriages.common.data.model.request.CarriageApproveRequest
import ru.renlero.seller.postings.carriages.common.data.model.request.CarriagePostingListRequest
import ru.renlero.seller.postings.carriages.common.data.model.response.CarriageStatusResponse
import ru.renlero.seller.postings.carriages.detail.common.request.CommonCarriageRequest
import ru.renlero.seller.postings.carriages.detail.common.response.CarriageBarcodeResponse
import ru.renlero.seller.postings.carriages.detail.digitalDocument.data.response.DocumentStatusResponse
import ru.renlero.seller.postings.carriages.detail.master.data.model.CarriageDetailDTO
import ru.renlero.seller.postings.carriages.detail.master.data.model.CarriagePostingDTO
import ru.renlero.seller.postings.carriages.detail.master.data.model.response.CarriageCancelResponse
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageAvailableListRequest
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageDetailRequest
import ru.renlero.seller.postings.carriages.list.master.model.response.CarriageDTO
import ru.renlero.seller.postings.common.data.dto.FileDTO
import ru.renlero.seller.postings.postings.arbitration.master.data.request.ArbitrationRequest
import ru.renlero.seller.postings.postings.arbitration.master.data.response.ArbitrationResponse
import ru.renlero.seller.postings.postings.arbitration.master.data.response.OpenArbitrationResponse
import ru.renlero.seller.postings.postings.common.data.model.PostingCancelReasonRequest
import ru.renlero.seller.postings.postings.common.data.model.PostingCancelReasonResponse
import ru.renlero.seller.postings.postings.common.data.model.PostingCancelRequest
import ru.renlero.seller.postings.postings.common.data.model.PostingPartialCancelRequest
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.data.model.request.ChangeStatusRequest
import ru.renlero.seller.postings.postings.common.data.model.request.CountByDeliveryMethodRequest
import ru.renlero.seller.postings.postings.common.data.model.request.CountByStatusAliasRequest
import ru.renlero.seller.postings.postings.common.data.model.request.LabelAndStatusRequest
import ru.renlero.seller.postings.postings.common.data.model.request.LabelCreateRequest
import ru.renlero.seller.postings.postings.common.data.model.request.PostingByIdRequest
import ru.renlero.seller.postings.postings.common.data.model.request.PostingListRequest
import ru.renlero.seller.postings.postings.common.data.model.request.PostingProductCountryRequest
import ru.renlero.seller.postings.postings.common.data.model.request.PostingShipRequest
import ru.renlero.seller.postings.postings.common.data.model.response.LabelCreateResponse
import ru.renlero.seller.postings.postings.common.data.model.response.LabelStatusResponse
import ru.renlero.seller.postings.postings.common.data.model.response.PostingChangeStatusResponse
import ru.renlero.seller.postings.postings.common.data.model.response.PostingListResponse
import ru.renlero.seller.postings.postings.common.data.model.response.PostingsCountsByDeliveryMethodResponse
import ru.renlero.seller.postings.postings.common.data.model.response.PostingsCountsByStatusResponse
import ru.renlero.seller.postings.postings.common.data.model.response.PostingsProductNeedsDocsResponse
import ru.renlero.seller.postings.postings.detail.country.data.request.DictionaryRequest
import ru.renlero.seller.postings.postings.detail.country.data.response.DictionaryResponse
import ru.renlero.seller.postings.postings.detail.master.data.request.ProxyPhoneNumberRequest
import ru.renlero.seller.postings.postings.detail.master.data.response.ProxyPhoneNumberResponse
import ru.renlero.seller.postings.postings.soldaRen.data.request.PostingExemplarRequest
import ru.renlero.seller.postings.postings.soldaRen.data.request.PostingExemplarValidateRequest
import ru.renlero.seller.postings.postings.soldaRen.data.response.PostingExemplarStatusResponse
import ru.renlero.seller.postings.postings.soldaRen.data.response.PostingExemplarValidateResponse
import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

/**
 * Paths have no leading slash, so Retrofit resolves them against the base URL including its path
 * segments. A leading slash would resolve from the host root instead. Each method is a suspend
 * function returning the body type, so a non-2xx response is thrown from the call as an
 * HttpException rather than returned.
 */
interface PostingsApi {

    /**
     * Shares ArbitrationRequest and List<ArbitrationResponse> with the next call, so the two
     * differ only in their path.
     */
    @POST("fbs/posting/arbitration")
    suspend fun toArbitration(@Body arbitrationRequest: ArbitrationRequest): List<ArbitrationResponse>

    @POST("fbs/posting/awaiting-delivery")
    suspend fun toAwaitingDelivery(@Body arbitrationRequest: ArbitrationRequest): List<ArbitrationResponse>

    @Multipart
    @POST("v2/support/upload")
    suspend fun sendFile(@Part arbitrationDTO: MultipartBody.Part): OpenArbitrationResponse

    @POST("carriage/approve")
    suspend fun approveCarriage(@Body request: CarriageApproveRequest): EmptyResponse

    /**
     * CommonCarriageRequest is the body for seven carriage calls: cancel, document status,
     * container labels, digital and paper documents, barcode and status. A change to that type
     * affects all of them.
     */
    @POST("carriage/cancel")
    suspend fun cancelCarriage(@Body request: CommonCarriageRequest): CarriageCancelResponse

    @POST("carriage/digital/document/status")
    suspend fun checkCarriageDocumentStatus(@Body documentRequest: CommonCarriageRequest): DocumentStatusResponse

    @POST("carriage/create_or_get")
    suspend fun createOrGetCarriage(@Body request: CarriageDetailRequest): CarriageDetailDTO

    /**
     * One of four endpoints returning FileDTO, alongside the two document downloads below and
     * labelGet.
     */
    @POST("container/labels/download")
    suspend fun downloadContainerLabels(@Body documentRequest: CommonCarriageRequest): FileDTO

    @POST("carriage/digital/document/get")
    suspend fun downloadDigitalDocument(@Body documentRequest: CommonCarriageRequest): FileDTO

    @POST("carriage/document/get")
    suspend fun downloadPaperDocument(@Body documentRequest: CommonCarriageRequest): FileDTO

    /**
     * Only the two carriage list calls carry the SkipBadElements qualifier. The other List returns
     * in this interface, the arbitration results and the cancel reasons, do not.
     */
    @SkipBadElements
    @POST("carriage/available/list")
    suspend fun getAvailableActs(@Body request: CarriageAvailableListRequest): List<CarriageDTO>

    @POST("carriage/barcode/get")
    suspend fun getCarriageBarcode(@Body documentRequest: CommonCarriageRequest): CarriageBarcodeResponse

    @SkipBadElements
    @POST("carriage/posting/list")
    suspend fun getCarriagePostingList(@Body request: CarriagePostingListRequest): List<CarriagePostingDTO>

    @POST("carriage/status")
    suspend fun getCarriageStatus(@Body request: CommonCarriageRequest): CarriageStatusResponse

    @POST("v1/product/dictionary/value/list")
    suspend fun getDictionaryValues(@Body dictionaryRequest: DictionaryRequest): DictionaryResponse

    /**
     * These four posting paths match the string literals listed in PostingDetailEndpoints and
     * PostingListEndpoints. Changing a path here needs the same change there.
     */
    @POST("v1/posting/fbo/get")
    suspend fun getFboPostingById(@Body body: PostingByIdRequest): PostingDTO

    @POST("v1/posting/fbo/list")
    suspend fun getFboPostingList(@Body body: PostingListRequest): PostingListResponse

    @POST("v1/posting/fbs/get")
    suspend fun getFbsPostingById(@Body body: PostingByIdRequest): PostingDTO

    @POST("v1/posting/fbs/list")
    suspend fun getFbsPostingList(@Body body: PostingListRequest): PostingListResponse

    /**
     * The response is declared as a List, so the body is decoded from a top-level JSON array, and
     * an empty array yields an empty list.
     */
    @POST("v3/cancel-reason/list")
    suspend fun getPostingCancelReason(@Body postingCancelReasonRequest: PostingCancelReasonRequest):
        List<PostingCancelReasonResponse>

    /**
     * The only GET here, with no request body. postingNumber is sent as the posting_number query
     * parameter, which Retrofit URL-encodes.
     */
    @GET("v1/posting/fbs/product/exemplar/status")
    suspend fun getPostingExemplarStatus(@Query("posting_number") postingNumber: String): PostingExemplarStatusResponse

    @POST("v1/posting/count/by-status-alias")
    suspend fun getPostingsCountByAlias(@Body request: CountByStatusAliasRequest): PostingsCountsByStatusResponse

    @POST("v1/fbs/posting/count/by-delivery-method")
    suspend fun getPostingsCountByDeliveryMethod(
        @Body request: CountByDeliveryMethodRequest
    ): PostingsCountsByDeliveryMethodResponse

    /**
     * Together with the exemplar status GET and setPostingExemplar, this forms the three calls
     * under v1/posting/fbs/product/exemplar.
     */
    @POST("v1/posting/fbs/product/exemplar/validate")
    suspend fun getPostingsExemplarValidate(
        @Body postingExemplarValidateRequest: PostingExemplarValidateRequest
    ): PostingExemplarValidateResponse

    @POST("fbs/posting/proxy/phone-number/get")
    suspend fun getProxyPhoneNumber(@Body body: ProxyPhoneNumberRequest): ProxyPhoneNumberResponse

    /**
     * labelStatus and labelGet take the same LabelAndStatusRequest, so one value can serve both.
     * labelGet returns the label file as FileDTO.
     */
    @POST("task/label/batch/create")
    suspend fun labelCreate(@Body labelCreateRequest: LabelCreateRequest): LabelCreateResponse

    @POST("task/label/batch/get")
    suspend fun labelGet(@Body labelAndStatusRequest: LabelAndStatusRequest): FileDTO

    @POST("task/label/batch/status")
    suspend fun labelStatus(@Body labelAndStatusRequest: LabelAndStatusRequest): LabelStatusResponse

    /**
     * Returns a bare Boolean decoded from the body, unlike partialCancelPosting below, which
     * returns EmptyResponse.
     */
    @POST("v1/posting/cancel")
    suspend fun newCancelPosting(@Body postingCancelRequest: PostingCancelRequest): Boolean

    @POST("v1/posting/fbs/product/cancel")
    suspend fun partialCancelPosting(@Body partialCancelRequest: PostingPartialCancelRequest): EmptyResponse

    /**
     * Like newCancelPosting, this returns a bare Boolean rather than a response object.
     */
    @POST("v1/posting/fbs/product/exemplar/set")
    suspend fun setPostingExemplar(@Body postingExemplarRequest: PostingExemplarRequest): Boolean

    /**
     * Setting a product's country returns PostingsProductNeedsDocsResponse, not an empty or status
     * body.
     */
    @POST("v1/posting/fbs/product/country/set")
    suspend fun setPostingProductCountry(
        @Body postingCountryRequest: PostingProductCountryRequest
    ): PostingsProductNeedsDocsResponse

    @POST("v3/posting/fbs-ship")
    suspend fun setPostingShip(@Body postingShipRequest: PostingShipRequest): EmptyResponse

    /**
     * The three status setters share ChangeStatusRequest and PostingChangeStatusResponse and
     * differ only in the path segment after v1/posting/fbs.
     */
    @POST("v1/posting/fbs/delivered")
    suspend fun setPostingStatusDelivered(@Body changeStatusRequest: ChangeStatusRequest): PostingChangeStatusResponse

    @POST("v1/posting/fbs/delivering")
    suspend fun setPostingStatusDelivering(@Body changeStatusRequest: ChangeStatusRequest): PostingChangeStatusResponse

    @POST("v1/posting/fbs/last-mile")
    suspend fun setPostingStatusLastMile(@Body changeStatusRequest: ChangeStatusRequest): PostingChangeStatusResponse
}
