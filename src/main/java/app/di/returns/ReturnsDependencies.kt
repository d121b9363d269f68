/*
 * Declares what the returns component must supply by joining BaseDependencies with
 * ReturnsFeatureDependencies and adding network, routing, caching and account values.
 */
package app.di.returns

import storage.memory.InMemoryStorageAdapter
import app.component.BaseDependencies
import app.money.MoneyFactory
import app.network.api.ApiClient
import app.info.AppInfoRepository
import auth.state.AccountRepository
import retrofit2.Retrofit
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl
import ru.renlero.seller.returns.common.data.ReturnCache
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import carousel.MediaCarouselStore
import visual.layout.DalreMexHolder
import returnsdi.ReturnsFeatureDependencies

interface ReturnsDependencies : BaseDependencies, ReturnsFeatureDependencies {
    val authProvider: MoneyFactory
    val router: ExternalRouter
    /**
     * storage, calendarUseCase, analyticsApi and statusApi are overrides, so one implementation of
     * this interface also provides those members of ReturnsFeatureDependencies.
     */
    override val storage: MediaCarouselStore
    val returnsRepository: ReturnCache
    override val calendarUseCase: GetAppLanguageUseCaseImpl
    val networkApi: NetworkComponent
    val retrofitBuilder: Retrofit.Builder
    val tracker: AccountRepository
    val cacheProvider: AppInfoRepository
    override val analyticsApi: InMemoryStorageAdapter
    override val statusApi: DalreMexHolder
    val filterApi: ApiClient
}
