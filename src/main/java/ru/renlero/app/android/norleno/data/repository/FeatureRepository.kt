package ru.renlero.app.android.norleno.data.repository

import abtest.ExperimentEntity
import abtest.FeatureEntity
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import norleno.feature.FeatureDTO
import result.Result
import ru.renlero.app.android.norleno.data.local.LocalDataSource
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType
import ru.renlero.app.android.norleno.data.network.ConfigsResponse
import ru.renlero.app.android.norleno.data.network.RemoteDataSource
import timber.log.Timber

/**
 * The features of the A/B library: the app's own (the fallback when nothing was fetched), those
 * fetched from the A/B host and stored, and the database hits read in this process. A feature's
 * id is its name followed by its service name.
 */
class FeatureRepository(
    val localDataSource: LocalDataSource,
    private val remoteDataSource: RemoteDataSource,
    features: List<FeatureDTO>,
    ioDispatcher: CoroutineDispatcher,
) {
    val featuresCache: MutableMap<String, FeatureEntity> = ConcurrentHashMap()

    val fallbackFeatures: Map<String, FeatureEntity> = features.associate { dto ->
        val feature = FeatureEntity(
            id = dto.name + dto.serviceName,
            serviceName = dto.serviceName,
            displayedName = dto.displayedName,
            name = dto.name,
            valueType = dto.valueType,
            value = dto.defaultValue.toString(),
            localValue = dto.localValue?.toString(),
            updateStrategy = dto.updateStrategy,
        )
        feature.id to feature
    }

    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Fetches the configs and the experiments in the background and stores them. Features fetched
     * AS_FETCHED leave the cache so the next read sees the new value; PER_PROCESS ones keep the
     * value read first in this process.
     */
    fun refresh() {
        scope.launch {
            val res = remoteDataSource.getConfigs()
            if (res !is Result.Success) {
                if (res is Result.Error) Timber.e(res.error)
                return@launch
            }
            val fetched = res.data.configs.flatMap { config ->
                config.attributes.map { toEntity(config.serviceName, it) }
            }
            localDataSource.featureDao.updateFeatures(ArrayList(fetched), HashMap(fallbackFeatures))
            localDataSource.experiments.upsert(
                res.data.experiment.orEmpty().map { ExperimentEntity(it.id, it.variantId, it.alias) }
            )
            featuresCache.values.removeAll { it.updateStrategy == UpdateStrategy.AS_FETCHED }
        }
    }

    private fun toEntity(serviceName: String, attribute: ConfigsResponse.Config.Attribute): FeatureEntity {
        val id = attribute.name + serviceName
        val fallback = fallbackFeatures[id]
        val valueType = ValueType.values().firstOrNull { it.value == attribute.type } ?: ValueType.EXCEPTION
        // JSON numbers come as doubles: whole-number types are stored without the fraction.
        val raw = attribute.value
        val value = if (raw is Double && (valueType == ValueType.INT || valueType == ValueType.LONG)) {
            raw.toLong().toString()
        } else {
            raw.toString()
        }
        return FeatureEntity(
            id = id,
            serviceName = serviceName,
            displayedName = fallback?.displayedName,
            name = attribute.name,
            valueType = valueType,
            value = value,
            localValue = null,
            updateStrategy = fallback?.updateStrategy ?: UpdateStrategy.AS_FETCHED,
        )
    }
}
