package ru.renlero.app.android.norleno.data.local

import abtest.FeatureEntity
import result.Result
import ru.renlero.app.android.norleno.data.local.dao.ExperimentDao
import ru.renlero.app.android.norleno.data.local.dao.FeatureDao

/**
 * The A/B library's tables: the features (fetched, with their local overrides) and the
 * experiments the user takes part in.
 */
class LocalDataSource(
    val featureDao: FeatureDao,
    val experiments: ExperimentDao,
) {

    /** Every stored feature; a failed read comes back as Result.Error. */
    suspend fun getFeatures(): Result<List<FeatureEntity>> {
        return try {
            Result.Success(data = featureDao.getFeatures())
        } catch (e: Exception) {
            Result.Error(error = e)
        }
    }
}
