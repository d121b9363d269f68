/*
 * Declares the Retrofit suspend endpoints for the scanner. One posts a PostingsInfoRequest body
 * and returns a single ScannerPosting, and the other fetches today's postings as a list.
 */
package ru.renlero.seller.postings.scanner.core.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.renlero.seller.postings.scanner.common.data.model.PostingsInfoRequest
import ru.renlero.seller.postings.scanner.common.data.model.ScannerPosting
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

interface ScannerApi {

    //Сканировать отправку
    @POST("v2/scanner/posting-info")
    suspend fun getPostingInfo(
        @Body postingsInfoRequest: PostingsInfoRequest
    ): ScannerPosting

    /**
     * This endpoint takes no parameters, and the SkipBadElements qualifier picks the app's
     * matching adapter to convert the list response.
     */
    @GET("v2/scanner/postings-today")
    @SkipBadElements
    suspend fun getPostingsToday(
    ): List<ScannerPosting>
}
