/*
 * Declares the multipart Retrofit endpoints for opening a support chat and posting a message to
 * it.
 */
package ru.renlero.seller_app.common.data.api

import okhttp3.MultipartBody
import okhttp3.RequestBody
import reactive.ApiCall
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import ru.renlero.seller_app.chats.data.model.CreateNewChatRequest
import ru.renlero.seller_app.chats.data.model.Dialog
import ru.renlero.seller_app.chats.data.model.Message

interface UsersSupportApi {

    @POST("v2/mailbox/issue/create")
    fun createNewChat(@Body body: CreateNewChatRequest): ApiCall<Dialog>

    /**
     * Retrofit sends body as the part named "body", and it leaves out the file part when file is
     * null.
     */
    @Multipart
    @POST("v2/mailbox/message/create")
    fun sendMessage(
        @Part("body") body: RequestBody,
        @Part file: MultipartBody.Part?,
    ): ApiCall<Message>
}
