/*
 * Declares Retrofit endpoints for mailbox dialogs, issue topics, messages, product info, and push
 * tokens and settings. Each path is resolved against the base URL the Retrofit instance is built
 * with. Methods that are not suspend return ApiCall wrappers. Suspend methods return the decoded
 * body directly once awaited. The push-settings get and set endpoints each appear twice, once in
 * each style, on the same path.
 */
package ru.renlero.seller_app.common.data.api

import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ru.renlero.seller_app.chats.data.model.ChatProductInfo
import ru.renlero.seller_app.chats.data.model.ChatsRequest
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.IssueTopic
import ru.renlero.seller_app.chats.data.model.MessagesRequest
import ru.renlero.seller_app.chats.data.model.MessagesResponse
import ru.renlero.seller_app.chats.data.model.ProductInfoRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements
import ru.renlero.seller_app.notifications.data.model.status.PushStatusRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsRequest
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushSettingsResponse
import ru.renlero.seller_app.platform_stream.api.push.data.model.PushTokenUpdateRequest

interface UserApi {

    /**
     * SkipBadElements is a qualifier annotation that Retrofit hands to converter factories along
     * with the List return type, so a matching adapter can take over decoding for this call.
     */
    @SkipBadElements
    @POST("v2/mailbox/topic/list")
    fun getDialogs(@Body chatsRequest: ChatsRequest): ApiCall<List<Dialog>>

    @SkipBadElements
    @GET("v1/mailbox/issue/causes")
    fun getIssueTopics(): ApiCall<List<IssueTopic>>

    @POST("v3/mailbox/message/list")
    fun getMessages(@Body messagesRequest: MessagesRequest): ApiCall<MessagesResponse>

    @POST("v1/product/info")
    fun getProductInfo(@Body productInfoRequest: ProductInfoRequest): ApiCall<ChatProductInfo>

    /**
     * userId fills the {userId} path segment, and defaultOnly is sent as the default_only query
     * value.
     */
    @GET("v4/users/{userId}/push/get")
    fun getPushSettings(
        @Path("userId") userId: String,
        @Query("default_only") defaultOnly: Boolean,
    ): ApiCall<PushSettingsResponse>

    @GET("v4/users/{userId}/push/get")
    suspend fun getPushSettingsAsync(
        @Path("userId") userId: String,
        @Query("default_only") defaultOnly: Boolean,
    ): PushSettingsResponse

    /**
     * Sends the same PushTokenUpdateRequest type as updatePushToken, but to a different path.
     */
    @POST("v1/push/logout")
    suspend fun logoutPushToken(@Body pushTokenUpdateRequest: PushTokenUpdateRequest): EmptyResponse

    /**
     * Same endpoint as setPushSettingsAsync; this form returns ApiCall<Unit> instead of
     * EmptyResponse.
     */
    @POST("v4/users/{userId}/push/set")
    fun setPushSettings(
        @Path("userId") userId: String,
        @Body body: PushSettingsRequest,
    ): ApiCall<Unit>

    @POST("v4/users/{userId}/push/set")
    suspend fun setPushSettingsAsync(
        @Path("userId") userId: String,
        @Body body: PushSettingsRequest,
    ): EmptyResponse

    @POST("v4/push/status")
    suspend fun setPushStatus(@Body body: PushStatusRequest): EmptyResponse

    @POST("v2/push/token_update")
    suspend fun updatePushToken(@Body pushTokenUpdateRequest: PushTokenUpdateRequest): EmptyResponse
}
