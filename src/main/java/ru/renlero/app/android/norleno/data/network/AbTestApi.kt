/*
 * Retrofit API with one suspending GET returning the configs response.
 */
package ru.renlero.app.android.norleno.data.network

import retrofit2.http.GET

interface AbTestApi {
  @GET("composer-api.bx/_action/getMobileConfigs")
  public suspend fun getConfigs(): ConfigsResponse
}
