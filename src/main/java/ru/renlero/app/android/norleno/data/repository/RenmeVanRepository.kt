/*
 * Reads features from local storage and writes per-feature values back to it. The repository is
 * its own coroutine scope, built from the main dispatcher plus a SupervisorJob. resetLocal and
 * updateLocalValue launch their writes on the IO dispatcher in this scope and return without
 * waiting, and one failing write does not cancel the others. getFeatures suspends instead and
 * returns its result directly.
 */
package ru.renlero.app.android.norleno.data.repository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CompletableJob

import abtest.FeatureEntity
import ru.renlero.app.android.norleno.data.local.LocalDataSource
import ru.renlero.app.android.norleno.data.model.ValueType
import result.Result

import timber.log.Timber


class RenmeVanRepository(
    private val localDataSource: LocalDataSource,
    mainDispatcher: MainCoroutineDispatcher,
    ioDispatcher: CoroutineDispatcher
) : CoroutineScope {

    private val mainDispatcher: CoroutineDispatcher = mainDispatcher
    private val ioDispatcher: CoroutineDispatcher = ioDispatcher
    private val job: CompletableJob = kotlinx.coroutines.SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = mainDispatcher + job

    suspend fun getFeatures(): List<FeatureEntity> {
        val res = withContext(ioDispatcher) {
            localDataSource.getFeatures()
        }

        val features = if (res is Result.Success) {
            // Entries whose valueType is EXCEPTION never reach callers.
            res.data.filter { it.valueType != ValueType.EXCEPTION }
        } else {
            // A result that is neither Success nor Error still yields an empty list, but without
            // logging.
            if (res is Result.Error) {
                Timber.e(res.error)
            }
            emptyList()
        }
        return features
    }

    fun resetLocal(id: String) {
        launch(ioDispatcher) {
            localDataSource.featureDao.resetValue(id)
        }
    }

    fun updateLocalValue(id: String, value: String) {
        launch(ioDispatcher) {
            localDataSource.featureDao.updateValue(id, value)
        }
    }
}
