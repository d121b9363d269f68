/*
 * Fetches configs from the API and turns any Throwable thrown by the call into a Result.Error
 * instead of propagating it.
 */
package ru.renlero.app.android.norleno.data.network

import result.Result

class RemoteDataSource(
    private val api: AbTestApi
) {

    suspend fun getConfigs(): Result<ConfigsResponse> {
        return try {
            Result.Success(data = api.getConfigs())
        } catch (e: Throwable) {
            Result.Error(error = e)
        }
    }
}
