/*
 * Declares a separate Retrofit contract with one suspend POST that creates a support issue from a
 * CreateIssueRequest.
 */
package ru.renlero.seller.postings.core.api

import retrofit2.http.Body
import retrofit2.http.POST

import ru.renlero.seller.postings.postings.arbitration.master.data.request.CreateIssueRequest
import ru.renlero.seller_app.core.data.model.EmptyResponse

interface PostingsSupportApi {

    @POST("v2/mailbox/issue/create-typical")
    suspend fun createIssue(@Body createIssueRequest: CreateIssueRequest): EmptyResponse
}
