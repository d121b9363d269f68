package app.di.postings

import android.content.Context
import app.component.BaseDependencies
import app.holder.SourceHolder
import app.info.AppInfoRepository
import carousel.MediaCarouselStore
import app.modules.ModuleRegistry
import app.money.MoneyFactory
import app.network.api.ApiClient
import ru.renlero.seller.postings.scanner.core.api.ScannerApi
import multiselectcache.PostingMultiSelectCache
import app.posting.SplitPostingState
import dashboard.settings.storage.PreferencesStore
import printing.LabelPrinter
import permissions.PermissionRequester
import retrofit2.Retrofit
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter
import ru.renlero.seller.common.calendar.domain.InMemoryCalendarSelectionSink
import ru.renlero.seller.localization.domain.usecase.AppUrlsFactoryImpl
import ru.renlero.seller.postings.core.PostingsEventBus
import ru.renlero.seller.postings.postings.common.data.FlagStorage
import ru.renlero.seller.postings.postings.common.data.ItemStorage
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.common.data.SearchStorage
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage
import ru.renlero.seller_app.common.data.repository.UserRepository as CommonRepository
import ru.renlero.seller_app.core.CoroutineLauncher
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder
import search2.SearchFilterState
import seller.pdf.export.PdfDownloadSaver

/**
 * Everything the postings feature reads from its parent component, on top of BaseDependencies.
 * Every member is read-only, and an implementer must supply one instance for each property.
 */
interface PostingsDependencies : BaseDependencies {

    /** The runtime permission requests (named as the view models name it; `analytics` clashed with the products key's). */
    val permissionsRepository: PermissionRequester

    val commonRepositoryOrder: SplitPostingState

    val commonRepositoryReports: ApiClient

    val commonRepositoryCart: SearchFilterState

    val commonRepositoryStock: PreferencesStore

    val coreDependencies: ViewEventBus

    val postingsCommonData: PostingsCache

    val postingsDataSource: ModuleRegistry

    val postingsCommonDataSource: PostingInMemoryStorage

    val postingsCommonRepository: FlagStorage

    val postingsStore: SourceHolder

    val calendarDomain: DefaultDateRangeFormatter

    /** The app's web links (`localizationUseCase` clashed with the root component's language use case). */
    val appUrlsFactory: AppUrlsFactoryImpl

    val router: ExternalRouter

    /** The app's screen router, which the feature's view models navigate with. */
    val screenRouter: ScreenRouter

    /**
     * This is a builder rather than a built Retrofit, so the feature applies its own settings
     * before calling build().
     */
    val retrofitBuilder: Retrofit.Builder

    val networkApi: NetworkComponent

    val postingsCore: PostingsEventBus

    val calendarApi: PdfDownloadSaver

    val authProvider: MoneyFactory

    val postingsRepositoryService: SearchStorage

    /**
     * Plain Android Context. The type does not say whether it is application- or activity-scoped.
     */
    val context: Context

    val cacheProvider: AppInfoRepository

    val storage: MediaCarouselStore

    val calendarCommon: InMemoryCalendarSelectionSink

    val scannerDomain: ScannerPlaceholder

    val coreApp: CoroutineLauncher

    val dataModule: ItemStorage

    val deliveryApi: LabelPrinter

    val postingsService3: RequestStateStorage

    val commonRepository: CommonRepository

    val postingsRepository: PickDialogStorage

    val formatter: PostingMultiSelectCache

    val scannerApi: ScannerApi

    /** The app's dialog hand-over (the confirm dialogs' data the posting list stores before opening them). */
    val postingsDialogStorage: singletons.xx.DialogStorage

    /** The signed-in account and its current company (which of the FBS/FBO tabs the posting list shows). */
    val postingsAccountRepository: auth.state.AccountRepository

    /** The auth check each screen's view model runs when it opens (the root component's). */
    fun getAuthSession(): app.auth.AuthSession

    fun getAuthStateHolder(): auth.state.AuthStateHolder

    fun getListenerRegistry(): app.auth.ListenerRegistry
}
