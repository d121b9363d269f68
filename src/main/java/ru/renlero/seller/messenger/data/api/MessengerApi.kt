/*
 * Retrofit endpoints for mailbox issue chats: two POSTs create an issue chat from a JSON body, and
 * two GETs read the issue causes and the total unread count. Each is a suspend function called
 * from a coroutine; with Retrofit a non-2xx reply throws HttpException instead of returning a
 * body.
 */
package ru.renlero.seller.messenger.data.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.seller.messenger.data.model.CreateNewChatRequest
import ru.renlero.seller.messenger.data.model.DialogResponse
import ru.renlero.seller.messenger.data.model.IssueChatRequest
import ru.renlero.seller.messenger.data.model.IssueChatResponse
import ru.renlero.seller_app.chats.data.model.IssueTopic
import ru.renlero.seller.messenger.data.model.UnreadCountResponse
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

internal interface MessengerApi {

    @POST("v1/mailbox/issue/create-blank")
    suspend fun createIssueChat(
        @Body request: IssueChatRequest,
    ): IssueChatResponse

    /**
     * Unlike create-blank, which returns only the new issue id, this call returns the whole
     * dialog.
     */
    @POST("v2/mailbox/issue/create")
    suspend fun createNewIssueChat(
        @Body body: CreateNewChatRequest,
    ): DialogResponse

    @SkipBadElements
    @GET("v1/mailbox/issue/causes")
    suspend fun getIssueTopics(): List<IssueTopic>

    @GET("v1/mailbox/chat/message/total-unread-count")
    suspend fun getUnreadCountMessage(): UnreadCountResponse
}
