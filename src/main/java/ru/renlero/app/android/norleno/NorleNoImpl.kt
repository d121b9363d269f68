/*
 * Answers boolean feature flags from a shared feature repository, looking in its memory cache,
 * then the local database, then its fallback features. The repository lives in CoreHelpers and is
 * built under a lock by the first instance, and refresh delegates to it. Construction also starts
 * a one-shot observer that loads the A/B variant ids.
 */
package ru.renlero.app.android.norleno

import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import ru.renlero.app.android.norleno.data.model.UpdateStrategy
import ru.renlero.app.android.norleno.data.model.ValueType
import ru.renlero.app.android.norleno.data.repository.AbVariantsRepository
import ru.renlero.app.android.norleno.data.repository.FeatureRepository
import timber.log.Timber

internal class NorleNoImpl(
    featureServiceConfig: FeatureServiceConfig,
) : NorleNo {
    // The feature repository is created once and shared
    private val repository: FeatureRepository = synchronized(CoreHelpers.abTesting) {
        // Later instances reuse the stored repository, and their config plays no part in it.
        CoreHelpers.featureRepository ?: CoreHelpers.createFeatureRepository(featureServiceConfig).also { CoreHelpers.featureRepository = it }
    }
    private val abVariantsRepository: AbVariantsRepository = CoreHelpers.abTesting
        .abVariantsRepository(featureServiceConfig.context)
    private val experimentsLiveData by lazy {
        liveData {
            emit(abVariantsRepository.getAbVariantsIds())
        }
    }

    init {
        // Observing activates the liveData so the ids load; the observer detaches on its first
        // value.
        experimentsLiveData.observeForever(object : Observer<String> {
            override fun onChanged(value: String) {
                value?.let { experimentsLiveData.removeObserver(this) }
            }
        })
    }

    override fun getBooleanFlag(featureName: String, serviceName: String): Boolean {
        // The key is a plain concatenation: "dark" and "ui" give "darkui".
        val featureId = featureName + serviceName
        val cache = repository.featuresCache
        var feature = cache[featureId]
        if (feature == null) {
            val strategies = arrayOf(UpdateStrategy.PER_PROCESS, UpdateStrategy.AS_FETCHED)
            // Database hits are cached by id; fallback features are returned uncached.
            feature = repository.localDataSource.featureDao.findFeature(featureId, *strategies)
                ?.also { cache[it.id] = it }
                ?: repository.fallbackFeatures[featureId]
        }
        if (feature != null && feature.valueType == ValueType.BOOLEAN) {
            // A local value overrides the fetched one.
            val value = feature.localValue ?: feature.value
            return value.toBoolean()
        }

        // Missing and non-boolean features both end here and read as false.
        Timber.i("Requested value featureName = $featureName, serviceName = $serviceName cannot be found or not a boolean")
        return false
    }

    override fun refresh() {
        repository.refresh()
    }
}
