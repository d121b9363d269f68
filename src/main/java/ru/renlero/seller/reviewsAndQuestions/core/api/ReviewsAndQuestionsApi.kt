/*
 * Declares the Retrofit service for seller reviews and product questions, covering lists,
 * counters, details, review comments, review status changes, and answer creation, listing and
 * deletion. Every method is a suspend function, so callers must run it inside a coroutine.
 * Retrofit builds the implementation, sends each call as an HTTP request and converts the response
 * body into the declared return type. Most calls POST a request object as the body, while the
 * review counter and question detail use GET. Paths are relative and are appended to the base URL
 * of the Retrofit instance that creates this interface.
 */
package ru.renlero.seller.reviewsAndQuestions.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.ReviewDetailsRequest
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.ReviewRequest
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewComment
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewDetail
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewListResponse
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewsCounterDTO
import ru.renlero.seller.reviewsAndQuestions.common.data.model.request.MarkQuestionAsSeenRequest
import ru.renlero.seller.reviewsAndQuestions.common.data.model.request.ReviewStatusRequest
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.AnswersListRequest
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.DeleteAnswerRequest
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.SendAnswerRequest
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.AnswerDTO
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.AnswersListResponse
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionDetailResponse
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.response.QuestionsCounterDTO
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request.ReviewCommentCreateRequest
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request.ReviewCommentListRequest
import ru.renlero.seller.reviewsAndQuestions.master.model.request.GetQuestionListRequest
import ru.renlero.seller.reviewsAndQuestions.master.model.request.GetQuestionsCounterRequest
import ru.renlero.seller.reviewsAndQuestions.master.model.response.GetQuestionListResponse
import ru.renlero.seller_app.core.data.model.EmptyResponse

/**
 * With suspend functions that return a body type, Retrofit throws HttpException on a non-2xx
 * response rather than returning a value, so callers handle failures with try/catch.
 */
interface ReviewsAndQuestionsApi {

    @POST("review/list")
    suspend fun getReviewList(@Body reviewRequest: ReviewRequest): ReviewListResponse

    /**
     * Takes no parameters, so the review counter cannot be filtered, whereas the question counter
     * below sends a request body.
     */
    @GET("review/counter")
    suspend fun getReviewCounter(): ReviewsCounterDTO

    /**
     * Paths mix versioned prefixes like "v2/" and "v1/product/" with unversioned ones, and each is
     * used exactly as written, so editing a prefix changes which endpoint is called.
     */
    @POST("v2/review/detail")
    suspend fun getReviewDetails(@Body reviewRequest: ReviewDetailsRequest): ReviewDetail

    @POST("v2/review/comment/list")
    suspend fun getReviewComments(@Body request: ReviewCommentListRequest): List<ReviewComment>

    /**
     * The response body is parsed as a list of EmptyResponse, so the converter expects an array
     * here, unlike deleteAnswer, which expects a single object.
     */
    @POST("v2/review/change-interaction-status")
    suspend fun changeReviewStatus(@Body request: ReviewStatusRequest): List<EmptyResponse>

    @POST("v1/product/question/list")
    suspend fun getQuestionList(@Body request: GetQuestionListRequest): GetQuestionListResponse

    @POST("question/counter")
    suspend fun getQuestionsCounter(
        @Body
        request: GetQuestionsCounterRequest
    ): QuestionsCounterDTO

    /**
     * The id is sent as a query parameter rather than a body, for example 42 becomes
     * v1/product/question/detail?question_id=42.
     */
    @GET("v1/product/question/detail")
    suspend fun getQuestionById(@Query(value = "question_id") questionId: Int): QuestionDetailResponse

    @POST("answer/create")
    suspend fun sendAnswerForProductQuestion(@Body sendAnswerRequest: SendAnswerRequest): AnswerDTO

    /**
     * The Boolean result is the response body itself converted to a boolean, not the HTTP status.
     */
    @POST("question/mark-as-seen")
    suspend fun markQuestionAsSeen(@Body request: MarkQuestionAsSeenRequest): Boolean

    @POST("v2/review/comment/create")
    suspend fun createComment(@Body request: ReviewCommentCreateRequest): Boolean

    @POST("v1/product/question/answer/list")
    suspend fun getQuestionAnswers(@Body answersListRequest: AnswersListRequest): AnswersListResponse

    @POST("answer/delete")
    suspend fun deleteAnswer(@Body deleteAnswer: DeleteAnswerRequest): EmptyResponse

}
