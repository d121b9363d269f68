/*
 * Fetches the required and warning Android app versions from the server.
 */
package ru.renlero.seller.inAppUpdate.data

import retrofit2.http.GET

interface InAppUpdateApi {

    @GET("app-version/android")
    suspend fun getRelevantAppVersions(): RelevantAppVersions
}
