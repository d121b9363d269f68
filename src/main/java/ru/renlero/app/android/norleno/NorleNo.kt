package ru.renlero.app.android.norleno

interface NorleNo {
    fun getBooleanFlag(featureName: String, serviceName: String): Boolean
    fun refresh()

    /**
     * The companion is a LazyValue whose creator builds NorleNoImpl from the config.
     */
    companion object : LazyValue<FeatureServiceConfig, NorleNo>({
        NorleNoImpl(
            featureServiceConfig = it,
        )
    })
}
