package app.scanner

import app.component.BaseDependencies
import app.scanner2.ScannerStorage
import retrofit2.Retrofit
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder

/**
 * Everything the scanner component needs from its host: storage, networking, a Retrofit builder
 * and the scanner domain.
 */
interface ScannerDependencies: BaseDependencies {

    fun getFeatureApi(): ScannerStorage
    fun getNetworkComponent(): NetworkComponent
    fun getRetrofitBuilder(): Retrofit.Builder

    // domains

    fun getScannerDomain(): ScannerPlaceholder

}
