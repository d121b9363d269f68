/*
 * Declares, on top of BaseDependencies, the shared services a feature can pull from its host
 * component: the feature API, common-dialog storage and data source, promo storages, a money
 * factory, a storage writer, a view event bus and networking pieces. Every member is a
 * parameterless getter, so each implementer decides whether a call returns a shared object or a
 * new one.
 */
package featureDependencies

import commondialogs.CommonDialogsStorageWriter
import app.component.BaseDependencies
import app.dialogs.data.CommonDialogsDataStore
import app.feature.FeatureApi
import app.money.MoneyFactory
import commondialogs.CommonDialogsDataSource
import retrofit2.Retrofit
import ru.renlero.seller.promos.common.data.PromoDetailInfoStorage
import ru.renlero.seller.promos.common.data.PromoProductParametersStorage
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.network.NetworkComponent
import storage.StorageWriter

interface FeatureDependencies : BaseDependencies {
    fun getFeatureApi(): FeatureApi

    fun getCommonDialogsDataStore(): CommonDialogsDataStore

    fun getPromosDataApi(): PromoDetailInfoStorage

    fun getPromosApi(): PromoProductParametersStorage

    fun getCommonDialogsDataSource(): CommonDialogsDataSource

    fun getCommonDialogsStorageWriter(): CommonDialogsStorageWriter

    fun getMoneyFactory(): MoneyFactory

    fun getStorageWriter(): StorageWriter

    fun getCoreApi(): ViewEventBus

    /**
     * Hands out a builder, not a built Retrofit, so build() must still run before any service
     * interface can be created.
     */
    fun getRetrofitBuilder(): Retrofit.Builder

    fun getNetworkApi(): NetworkComponent
}
