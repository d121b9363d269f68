/*
 * Stores fetched features locally and merges them with the saved ones. insertFeatures starts from
 * the source list and adds the saved features that featureMap still holds. It deletes the other
 * saved features, then inserts each kept feature. Where the insert returns -1, it calls
 * updateStrategy with that feature's id and value.
 */
package ru.renlero.app.android.norleno.data.local.dao

import abtest.FeatureEntity
import kotlinx.coroutines.flow.Flow
import ru.renlero.app.android.norleno.data.model.UpdateStrategy

abstract class FeatureDao : BaseDao<FeatureEntity>() {

    abstract fun observeFeatures(): Flow<List<FeatureEntity>>

    abstract suspend fun getFeatures(): List<FeatureEntity>

    abstract suspend fun updateFeatures(
        featuresSourceList: ArrayList<FeatureEntity>,
        featureMap: HashMap<String, FeatureEntity>
    )

    open suspend fun insertFeatures(
        featuresSourceList: List<FeatureEntity>,
        featureMap: Map<String, FeatureEntity>
    ) {
        // Keyed by id, so a later source entry with the same id replaces an earlier one.
        val remoteFeatures = featuresSourceList.associateByTo(HashMap()) { it.id }
        val savedFeaturesSet = getStoredFeatures()
        val deletedFeaturesList = ArrayList<String>()
        savedFeaturesSet.forEach { item ->
            if (remoteFeatures.containsKey(item.id)) {
                // skip existing saved feature
                return@forEach
            }
            // A saved feature missing from the source list survives only if featureMap has its id:
            // with saved ids a, b and c, source a, and map holding b, a and b are stored and c is
            // deleted.
            val sourceFeature = featureMap[item.id]

            if (sourceFeature == null) {
                // delete unavailable feature from the local storage
                deletedFeaturesList.add(item.id)
            } else {
                // keep the feature from featureMap among the features to store
                remoteFeatures[item.id] = sourceFeature
            }
        }
        deleteMissing(deletedFeaturesList)
        remoteFeatures.values.forEach { feature ->
            if (insert(feature) != -1L) return@forEach
            updateStrategy(feature.id, feature.value)
        }


    }

    abstract suspend fun getStoredFeatures(): List<FeatureEntity>

    abstract fun findFeature(name: String, vararg strategy: UpdateStrategy): FeatureEntity?

    abstract suspend fun deleteMissing(id: ArrayList<String>)

    abstract suspend fun deleteFeature(id: String)

    abstract suspend fun updateStrategy(id: String, value: String)

    abstract suspend fun updateValue(id: String, value: String)

    /** Drops the value set on the device, so the fetched one counts again. */
    abstract suspend fun resetValue(id: String)
}
