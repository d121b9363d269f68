/*
 * Declares a Retrofit endpoint that fetches the current user as a UserDTO, with a cache-bypass
 * flag.
 */
package ru.renlero.seller_app.platform_stream.auth.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import ru.renlero.seller_app.platform_stream.auth.data.model.dto.UserDTO

interface PlatformApi {

    @GET("v3/user/get")
    suspend fun getUserData(
        @Query("without_cache") withoutCache: Boolean,
    ): UserDTO
}
