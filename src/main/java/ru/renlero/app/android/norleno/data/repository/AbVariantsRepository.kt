/*
 * Reads stored experiments on the IO dispatcher and exposes them either as a list or as a
 * comma-joined string of variant ids. A failed read yields an empty list, and so an empty id
 * string, rather than an exception.
 */
package ru.renlero.app.android.norleno.data.repository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import abtest.ExperimentEntity
import ru.renlero.app.android.norleno.data.local.LocalDataSource
import result.Result


class AbVariantsRepository(
    private val localDataSource: LocalDataSource,
    ioDispatcher: CoroutineDispatcher
) {
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher

    suspend fun getAbVariantsIds(): String {
        // Example: experiments with variant ids 3 and 7 give "3,7"; no experiments give "".
        return getExperiments().joinToString(separator = ",") { experimentEntity ->
            experimentEntity.variantId.toString()
        }
    }

    suspend fun getExperiments(): List<ExperimentEntity> {
        val res = withContext(ioDispatcher) {
            try {
                Result.Success(data = localDataSource.experiments.getItems())
            } catch (e: Exception) {
                Result.Error(error = e)
            }
        }
        return if (res is Result.Success) {
            res.data
        } else {
            emptyList()
        }
    }

}
