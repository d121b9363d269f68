package ru.renlero.seller.postings

import android.content.Context
import android.app.Application
import android.webkit.CookieManager
import app.di3.AppComponent2
import appmodule.AppModule
import authscreens.HomeScreen
import com.google.android.play.core.appupdate.d_2
import coremodule.CoreModule
import postings.component.PostingsComponentImpl
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingListViewStateTab
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewModel
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListViewState
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInAction
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel
import signindi.SignInComponent
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.postingsState
import toggles.FeatureToggles
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.scanner2.ScannerComponents
import app.scanner2.ScannerStorage
import dashboard.settings.storage.PreferencesStore
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Base64
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import posting.PostingStatus
import retrofit2.HttpException
import postings.carriage.CarriageStatusActType
import postings.carriages.mapping.ActTypeMapper
import ru.renlero.seller.postings.carriages.common.data.model.response.ActTypeVO
import ru.renlero.seller.postings.carriages.detail.digitalDocument.domain.usecase.CheckCarriageDocumentStatusUseCase
import ru.renlero.seller.postings.carriages.detail.master.presentation.model.CarriageStatusVO
import ru.renlero.seller.postings.carriages.detail.digitalDocument.presentation.model.DocumentStatusVO
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageDetailRequest
import ru.renlero.seller.postings.carriages.common.data.model.request.CarriageApproveRequest
import ru.renlero.seller.postings.core.api.PostingsApi
import ru.renlero.seller.postings.core.api.PostingsSupportApi
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage
import ru.renlero.seller.postings.postings.common.data.PostingsRepository
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.WarehouseTypeDTO
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage
import ru.renlero.seller.postings.postings.common.domain.CancelPostingUseCase
import ru.renlero.seller.postings.postings.cancel.domain.GetCancelReasonsUseCase
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingAction
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewModel
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingMapperHolder
import app.posting.screen.CancelPostingDialogScreen
import app.posting.screen.SplitPostingDialogScreen
import ru.renlero.seller.postings.core.PostingsEventBus
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingItem
import ru.renlero.seller.postings.postings.split.common.presentation.model.SplitPostingProductItem
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogAction
import ru.renlero.seller.postings.postings.split.splitPostingDialog.presentation.SplitPostingDialogViewModel
import splitting.SplittingPositionInfo
import splitusecase.SplittingDatasourceUseCase
import splitusecase.SplittingProductInfoUseCase
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingListMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingPhoneMapper
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO
import ru.renlero.seller.postings.postings.detail.master.domain.GetProxyPhoneUseCase
import app.core.time.UiText
import org.junit.Assert.assertNotEquals
import ru.renlero.seller.postings.postings.common.data.model.dto.SoldaRenDTO
import ru.renlero.seller.postings.postings.soldaRen.data.dto.ProductExemplarDTO
import ru.renlero.seller.postings.postings.soldaRen.data.request.PostingExemplarRequest
import ru.renlero.seller.postings.postings.soldaRen.domain.GetPostingExemplarStatusUseCase
import ru.renlero.seller.postings.postings.soldaRen.domain.ValidatePostingsExemplarUseCase
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewMode
import ru.renlero.seller.postings.postings.soldaRen.presentation.model.ExemplarStatusVO
import soldaren.ExemplarCodeFormatter
import soldaren.ExemplarLabelMapper
import soldaren.ExemplarStatusMapper
import soldaren.ExemplarValidationMessages
import soldaren.ProductsExemplarHolder
import soldaren.ProductsExemplarMapper
import ru.renlero.seller.postings.scanner.core.api.ScannerApi
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailEvent
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.domain.GetPostingStatusByBarcodeUseCase
import ru.renlero.seller.postings.scanner.master.domain.LoadTodayPostingsInfoUseCase
import ru.renlero.seller.postings.scanner.master.domain.MapPostingInfoToStatusUseCase
import ru.renlero.seller_app.R
import ru.renlero.seller.postings.scanner.master.domain.DetectBarcodeOnFrameUseCase
import ru.renlero.seller.postings.scanner.master.presentation.ScannerAction
import ru.renlero.seller.postings.scanner.master.presentation.ScannerStateMode
import ru.renlero.seller.postings.scanner.master.presentation.ScannerViewModel
import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetectorFactory
import app.posting.screen.ScannerDetailScreen
import carriagedata.CarriageRepository
import androidx.core.os.bundleOf
import app.posting.screen.EntrustedAcceptanceDialogScreen
import app.posting.screen.CommonPickDialogScreen
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickAction
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickDialogDTO
import ru.renlero.seller.postings.commonPickDialog.presentation.NewCommonPickViewModel
import ru.renlero.seller.postings.commonPickDialog.presentation.NewPickItem
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogAction
import ru.renlero.seller.postings.carriages.detail.entrustedAcceptance.EntrustedAcceptanceDialogViewModel
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import arbitration.PostingModelMapper
import dp.ManufactureCountryMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import postings.carriages.mapping.CarriageStatusMapper
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageStatusUseCase
import ru.renlero.seller.postings.carriages.list.master.domain.mapper.CarriageErrorMapper
import ru.renlero.seller.postings.carriages.list.master.domain.mapper.CarriageMapper
import ru.renlero.seller.postings.carriages.list.master.model.request.CarriageAvailableListRequest
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageItemAction
import ru.renlero.seller.postings.carriages.list.master.presentation.model.CarriageStateStatus
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListViewModel
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase
import ru.renlero.seller.postings.postings.common.data.PostingsCache
import ru.renlero.seller.postings.postings.detail.country.domain.GetCountryListUseCase
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewState
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl
import java.time.format.DateTimeFormatter
import app.money.MoneyFactory
import delivery.DateRange
import repository.CurrencyRepository
import ru.renlero.seller.postings.postings.common.domain.PostingDeadlineFormatter
import ru.renlero.seller.postings.postings.common.domain.PostingTitleFormatter
import ru.renlero.seller.postings.postings.common.domain.PostingsDomainHolder
import ru.renlero.seller.postings.postings.common.domain.mappers.DeliveryMethodMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import ru.renlero.seller.postings.postings.common.presentation.vo.WarehouseTypeVO
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator
import ru.renlero.seller.postings.postings.list.master.presentation.model.PostingSwipeAction
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO
import ru.renlero.seller_app.currency.api.domain.model.MoneyVO
import pagination.PaginationItem
import pagination.PaginationReducer
import ru.renlero.seller.supplies.core.api.SuppliesApi
import ru.renlero.seller.supplies.list.master.domain.useCases.GetSuppliesListUseCase
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewModel
import ru.renlero.seller.supplies.list.master.presentation.SupplyListViewState
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesItemVO
import ru.renlero.seller.supplies.list.master.presentation.model.SuppliesStateVO
import supplies.SuppliesDataSource
import supplies2.SupplyStateMapper
import supplies2.SupplyStateMapperHolder
import stubs.server.suppliesState
import carriage.detail.PostingTitleProvider
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriagePostingListUseCase
import app.postings.tabs.GetDisplayedPeriodListUseCase
import app.posting.SplitPostingState
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingDetailMapper2
import ru.renlero.seller.postings.postings.common.domain.mappers.ProductsMapper
import ru.renlero.seller.postings.postings.detail.master.domain.GetPostingDetailByIdUseCase
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater
import ru.renlero.seller.postings.postings.common.domain.NewAssemblyType
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase
import app.postings.tabs.PostingTabsProvider
import calendarpicker.CalendarPickerInMemoryStorage
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter
import ru.renlero.seller.common.calendar.domain.InMemoryCalendarSelectionSink
import ru.renlero.seller.postings.postings.list.master.domain.PeriodFilterResolver
import ru.renlero.seller.postings.postings.list.master.domain.StatusFilterResolver
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickAction
import ru.renlero.seller.postings.postings.list.period.presentation.PostingPeriodPickViewModel

import singletons.xx.DialogStorage
import postings.PostingStatusFilter
import ru.renlero.seller.postings.postings.common.domain.PostingSelector
import newconfirm.DocumentSender
import confirmdialog.ResourceProvider
import ru.renlero.seller.localization.domain.usecase.AppUrlsFactoryImpl
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl
import search2.SearchFilterState
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase
import java.lang.reflect.Proxy
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageCacheHolder
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageListDependencies
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageStorageHolder
import ru.renlero.seller.postings.carriages.list.master.domain.GetCarriageListUseCase
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewModel
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewState
/** Postings, carriages, the scanner and supplies, each through the app's own use cases against the backend stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class PostingsJobsTest {
    private val backend = PostingsBackend()
    private val api = backend.api(PostingsApi::class.java)
    private val repository = PostingsRepository(
        api,
        backend.api(PostingsSupportApi::class.java),
        PostingInMemoryStorage(),
        WarehouseTypeMapper,
        PreferencesStore(
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("postings", Context.MODE_PRIVATE)
        ),
        backend.userRepository,
    )

    @After
    fun tearDown() = backend.close()

    private fun list(status: PostingStatusDTO) = runBlocking {
        repository.getPostingList(null, null, listOf(status), null, null, null, null, WarehouseTypeDTO.FBS).postings
    }

    /** POST-1: a page of orders to assemble as the list shows them: newest first, a header where the cutoff day changes, the status, the total in roubles and the swipe to split. */
    @Test
    fun postingListPage() = runBlocking<Unit> {
        val storage = PostingInMemoryStorage()
        val rouble = CurrencyVO("₽", "RUB", 9, 2)
        val currencies = object : CurrencyRepository {
            override fun clearCurrencyList() = Unit
            override fun cacheCurrencies(currencies: List<CurrencyVO>) = Unit
            override fun getCurrencies() = listOf(rouble)
            override suspend fun getCurrencyListDb() = listOf(rouble)
            override fun clearCurrencyDb() = Unit
            override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) = Unit
        }
        val postings = PostingsRepository(api, backend.api(PostingsSupportApi::class.java), storage, WarehouseTypeMapper,
            PreferencesStore(ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("postings", Context.MODE_PRIVATE)),
            backend.userRepository)
        val rows = PostingUiModelMapper(DeliveryMethodMapper(storage), PostingDeadlineFormatter, PostingTitleFormatter,
            PostingsDomainHolder(), PostingStatusMapper(), WarehouseTypeMapper, MoneyFactory(currencies), ShipmentEligibilityRules)
        val page = GetPostingsUseCase(postings, PostingStatusMapper(), rows, PostingDateRangeCalculator, storage, WarehouseTypeMapper)
            .execute("", 1, WarehouseTypeVO.FBS, "", listOf(PostingStatusVO.AWAITING_PACKAGING), DateRange.LastMonth, emptyList(), "")

        val expected = backend.state.postings.values
            .filter { it.companyId == backend.companyId && it.schema == "FBS" && it.status == "AWAITING_PACKAGING" }
            .sortedByDescending { it.acceptedAt }
        assertEquals(expected.map { it.id }, page.items.map { it.number })
        assertFalse(page.hasMore)
        val days = expected.map { it.cutoff!!.toLocalDate() }
        assertEquals(days.indices.map { i -> i == 0 || days[i] != days[i - 1] }, page.items.map { it.dateGroup != null })
        val first = page.items.first()
        assertEquals(UiText.ResourceText(R.string.postings_status_filter_awaiting_packaging), first.statusTitle)
        assertEquals(MoneyVO.formatCurrency(MoneyVO(expected.first().products.sumOf { it.price * it.quantity }, rouble)), first.sum)
        assertEquals(PostingSwipeAction.TO_SPLIT, first.swipeAttributes.leftSwipeAction)
        assertEquals(expected.map { it.id }.toSet(), storage.postingsByNumber.keys)
    }

    /** POST-5: a posting's detail as the detail screen gets it: its products, total, the cutoff and what it can do next. */
    @Test
    fun postingDetailById() = runBlocking<Unit> {
        val rouble = CurrencyVO("₽", "RUB", 9, 2)
        val money = MoneyFactory(object : CurrencyRepository {
            override fun clearCurrencyList() = Unit
            override fun cacheCurrencies(currencies: List<CurrencyVO>) = Unit
            override fun getCurrencies() = listOf(rouble)
            override suspend fun getCurrencyListDb() = listOf(rouble)
            override fun clearCurrencyDb() = Unit
            override suspend fun insertCurrencyListDb(list: List<CurrencyVO>) = Unit
        })
        val storage = PostingInMemoryStorage()
        val split = SplitPostingState()
        val mapper = PostingDetailMapper2(PostingDeadlineFormatter, ProductsMapper(PostingDetailMapper(), money), PostingStatusMapper(),
            WarehouseTypeMapper, money, ShipmentEligibilityRules, PostingPhoneMapper())
        val number = list(PostingStatusDTO.AWAITING_PACKAGING).first().id
        val detail = GetPostingDetailByIdUseCase(repository, WarehouseTypeMapper, mapper, storage, SelectedPostingUpdater(split))
            .execute(number, WarehouseTypeVO.FBS)

        val posting = backend.state.postings.getValue(number)
        assertEquals(number, detail.postingId)
        assertEquals(PostingStatusVO.AWAITING_PACKAGING, detail.statusFilter)
        assertEquals(posting.products.map { it.id to it.quantity }, detail.products.map { it.id to it.quantity })
        assertEquals(MoneyVO.formatCurrency(MoneyVO(posting.products.sumOf { it.price * it.quantity }, rouble)), detail.postingSum)
        assertEquals(posting.cutoff!!.toLocalDate().format(DateTimeFormatter.ofPattern("dd.MM.yy")),
            detail.postingDetailTopContentVO.deadlineDateValue)
        // Awaiting packaging with several items: it can be cancelled and split, and the split screen's cache holds it.
        assertTrue(detail.isCancelEnabled && detail.isPartialButtonVisible)
        assertEquals(number, split.posting?.id)
        assertEquals(setOf(number), storage.postingsByNumber.keys)
    }

    /** POST-1 and POST-14: the FBS list by status, then an awaiting posting handed to delivery. */
    @Test
    fun listByStatusAndMoveToDelivering() = runBlocking<Unit> {
        val awaiting = list(PostingStatusDTO.AWAITING_DELIVER)
        assertEquals(2, awaiting.size)
        assertTrue(awaiting.all { it.postingStatus == PostingStatusDTO.AWAITING_DELIVER && it.warehouseType == WarehouseTypeDTO.FBS })

        val number = awaiting.first().id
        assertTrue(SetPostingStatusDeliveringUseCase(repository).execute(number))
        assertEquals(PostingStatusDTO.DELIVERING, repository.getPostingById(number, WarehouseTypeDTO.FBS).postingStatus)
        assertEquals(1, list(PostingStatusDTO.AWAITING_DELIVER).size)
    }

    @Test
    fun deliveringRefusedForPostingNotYetShipped() = runBlocking<Unit> {
        val packaging = list(PostingStatusDTO.AWAITING_PACKAGING).first()
        assertFalse(SetPostingStatusDeliveringUseCase(repository).execute(packaging.id))
        assertEquals(PostingStatusDTO.AWAITING_PACKAGING, repository.getPostingById(packaging.id, WarehouseTypeDTO.FBS).postingStatus)
    }

    /** POST-11: a posting is cancelled with a reason; a delivered one can't be. */
    @Test
    fun cancelPosting() = runBlocking<Unit> {
        val storage = RequestStateStorage()
        val cancel = CancelPostingUseCase(storage, repository)
        storage.lastQuery = list(PostingStatusDTO.AWAITING_PACKAGING).first().id
        cancel.execute(352, " Out of stock ", isPartialCancellation = false)
        assertEquals(PostingStatusDTO.CANCELLED, repository.getPostingById(storage.lastQuery, WarehouseTypeDTO.FBS).postingStatus)
        assertEquals("Out of stock", backend.state.postings.getValue(storage.lastQuery!!).cancelReason)

        storage.lastQuery = list(PostingStatusDTO.DELIVERED).first().id
        assertThrows(HttpException::class.java) { runBlocking { cancel.execute(400, "", isPartialCancellation = false) } }
    }

    /** POST-13: the buyer's number comes back formatted for the dialer. */
    @Test
    fun buyerPhone() = runBlocking<Unit> {
        val number = list(PostingStatusDTO.DELIVERING).first().id
        assertEquals("+7 999 000-11-22", GetProxyPhoneUseCase(repository, PostingPhoneMapper()).execute(number))
    }

    /** POST-15: labels for several postings are made as one task, then fetched as one PDF naming them. */
    @Test
    fun printLabels() = runBlocking<Unit> {
        val numbers = list(PostingStatusDTO.AWAITING_DELIVER).map { it.id }
        val task = LabelCreateUseCase(repository).execute(numbers)
        assertEquals(LabelStatusVO.COMPLETED, LabelStatusUseCase(repository, PostingListMapper()).execute(task))
        val file = LabelGetUseCase(repository).getLabelFile(task)
        val pdf = String(Base64.getDecoder().decode(file.fileContent))
        assertTrue(pdf.startsWith("%PDF") && numbers.all { it in pdf })
        assertEquals(LabelStatusVO.FAILED, LabelStatusUseCase(repository, PostingListMapper()).execute("other"))
    }

    /** CAR-2, CAR-4 and CAR-7: today's act is created; approving it confirms its digital documents. */
    @Test
    fun actStatusAndDocumentsFollowApproval() = runBlocking<Unit> {
        val carriages = CarriageRepository(api, backend.userRepository)
        val act = api.createOrGetCarriage(CarriageDetailRequest(backend.companyId, "1", LocalDate.now().toString()))
        assertEquals(act.carriageId, api.createOrGetCarriage(CarriageDetailRequest(backend.companyId, "1", null)).carriageId)
        val documents = CheckCarriageDocumentStatusUseCase(carriages, mapper.DocumentStatusMapper())
        assertEquals(DocumentStatusVO.FORMED, documents.execute(act.carriageId))

        api.approveCarriage(CarriageApproveRequest(act.carriageId, backend.companyId))
        assertEquals(DocumentStatusVO.CONFIRMED, documents.execute(act.carriageId))
        assertThrows(HttpException::class.java) { runBlocking { documents.execute("unknown") } }
    }

    /** SCAN-1 and SCAN-2: today's postings are cached, a scanned label is found among them (an unknown code is refused) and its detail shown. */
    @Test
    fun scanPostingBarcode() = runBlocking<Unit> {
        val today = backend.state.add(backend.companyId, "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusDays(1))
        val scanner = ScannerComponents(backend.api(ScannerApi::class.java), ScannerStorage())
        LoadTodayPostingsInfoUseCase(scanner).execute()
        val cached = scanner.scannerStorage.items.single { it.id == today.id }

        val lookup = GetPostingStatusByBarcodeUseCase(scanner, MapPostingInfoToStatusUseCase(MapPostingInfoToStatusUseCase.ColorAndMessageMapper()))
        assertEquals(
            PostingStatus(today.id, R.string.scanner_panel_ship_today_message, R.color.greenLight, R.color.white),
            lookup.execute(cached.logBarcode),
        )
        assertThrows(IllegalArgumentException::class.java) { runBlocking { lookup.execute("L000") } }
        assertTrue(scanner.scannerStorage.items.any { it.id == "L000" })

        // SCAN-2: the found posting's detail, read from the same cache.
        val detail = ScannerPostingDetailViewModel(scanner)
        detail.onAction(ScannerDetailEvent.OnPostingIdTaken(today.id))
        assertEquals(listOf("ART-${today.id.substringBefore('-')}-A", "ART-${today.id.substringBefore('-')}-B"),
            detail.currentState().products.map { it.vendorCode })
        assertEquals(UiText.ResourceText(R.string.scanner_caption_ship_today_message), detail.currentState().caption)
    }

    /** SCAN-1: the scanner screen waits for today's postings (also when they fail to load), toggles the torch and opens a found posting's detail. */
    @Test
    fun scannerScreen() = runBlocking<Unit> {
        val today = backend.state.add(backend.companyId, "FBS", "AWAITING_DELIVER", LocalDateTime.now().minusDays(1))
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val scanner = ScannerComponents(backend.api(ScannerApi::class.java), ScannerStorage())
        val statuses = MapPostingInfoToStatusUseCase(MapPostingInfoToStatusUseCase.ColorAndMessageMapper())
        fun screen() = ScannerViewModel(DetectBarcodeOnFrameUseCase(MlKitBarcodeDetectorFactory()),
            GetPostingStatusByBarcodeUseCase(scanner, statuses), LoadTodayPostingsInfoUseCase(scanner), router)
        val vm = screen()
        assertEquals(ScannerStateMode.Loading, vm.currentState().mode)
        vm.markScreenReady()
        await { vm.currentState().mode == ScannerStateMode.ViewFinder }
        assertTrue(scanner.scannerStorage.items.any { it.id == today.id })
        vm.onAction(ScannerAction.OnFlashToggled)
        assertTrue(vm.currentState().isFlashToggled)

        val status = GetPostingStatusByBarcodeUseCase(scanner, statuses).execute(scanner.scannerStorage.items.first { it.id == today.id }.logBarcode)
        vm.onAction(ScannerAction.OnDetailClicked(status))
        val opened = (commands.single() as NavigationCommand.ToScreen).screenBundle
        assertEquals(ScannerDetailScreen, opened.screen)
        assertEquals(today.id, opened.get(ScannerDetailScreen.postingIdArg))
        vm.onAction(ScannerAction.OnBackClicked)
        assertEquals(NavigationCommand.NavigateUp, commands.last())

        backend.server.shutdown()
        val offline = screen()
        offline.markScreenReady()
        await { offline.currentState().mode == ScannerStateMode.ViewFinder }
        collecting.cancel()
    }

    /** Waits for a view model's background load, letting the main looper run meanwhile. */
    private fun await(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** POST-12: the countries of manufacture load, grouped by letter; search narrows them and drops a hidden choice; the choice goes back as the result. */
    @Test
    fun chooseCountryOfOrigin() = runBlocking<Unit> {
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val vm = ChooseCountryViewModel(GetCountryListUseCase(repository, ManufactureCountryMapper()), router)
        vm.markScreenReady()
        await { vm.currentState().mode != ChooseCountryViewState.Mode.Loading }
        assertEquals(ChooseCountryViewState.Mode.Content, vm.currentState().mode)
        assertEquals(5, vm.currentState().countries.size)
        assertEquals(listOf("Китай", "Казахстан", "Кения"), vm.currentState().countriesByGroup.getValue('К').map { it.name })

        vm.onAction(ChooseCountryAction.SelectCountry(vm.currentState().countries.first { it.name == "Китай" }))
        vm.onAction(ChooseCountryAction.Search(" ка "))
        assertEquals(listOf("Казахстан"), vm.currentState().countriesInSearch.map { it.name })
        assertEquals(null, vm.currentState().selectedCountry)
        vm.onAction(ChooseCountryAction.Confirm)
        assertTrue(commands.isEmpty())

        val chosen = vm.currentState().countriesInSearch.single()
        vm.onAction(ChooseCountryAction.SelectCountry(chosen))
        vm.onAction(ChooseCountryAction.Confirm)
        assertEquals(listOf(NavigationCommand.NavigateUp, NavigationCommand.SendResult("chosen_country", chosen, false)), commands)
        collecting.cancel()
    }

    /** POST-18: the postings taken into a dispute are listed by number with their cutoff day. */
    @Test
    fun disputedPostingsList() = runBlocking<Unit> {
        val cache = PostingsCache()
        val awaiting = repository.getPostingList(null, null, listOf(PostingStatusDTO.AWAITING_DELIVER), null, null, null, null, WarehouseTypeDTO.FBS).postings
        cache.replacePostings(awaiting)
        val vm = ArbitrationPostingListViewModel(ScreenRouterImpl(), GetArbitrationPostingsUseCase(cache, PostingModelMapper()))
        vm.markScreenReady()
        val day = DateTimeFormatter.ofPattern("dd.MM.yy")
        assertEquals(
            awaiting.sortedBy { it.id }.map { it.id to it.cutoff!!.format(day) },
            vm.currentState().arbitrationPostingList.map { it.postingNumber to it.cutoff },
        )
    }

    /** CAR-1 and CAR-3: each delivery method's act row (one with postings opens, an empty one is blocked by its critical error), the act's postings with the failed ones named, and its status after approval. */
    @Test
    fun actRowsAndStatus() = runBlocking<Unit> {
        val mapper = CarriageMapper(CarriageStatusMapper(), CarriageErrorMapper())
        val ready = api.getAvailableActs(CarriageAvailableListRequest(backend.companyId)).map(mapper::map).single()
        assertEquals(CarriageItemAction.GO_TO_DETAIL, ready.carriageItemAction)
        assertTrue(ready.isClickable && ready.errorList.isEmpty() && !ready.isErrorShown)
        assertEquals(CarriageStateStatus.ACT_EMPTY_STATUS, ready.carriageStatus)

        val act = api.createOrGetCarriage(CarriageDetailRequest(backend.companyId, ready.deliveryMethodId, null))
        val status = GetCarriageStatusUseCase(CarriageRepository(api, backend.userRepository), CarriageStatusMapper(), ActTypeMapper())
        assertEquals(CarriageStatusVO.NEW, status.execute(act.carriageId).carriageStatus)

        // The act's postings as its screen lists them; one cancelled since is named among the failed.
        val inAct = backend.state.postings.values.filter { it.carriageId == act.carriageId }.map { it.id }
        CancelPostingUseCase(RequestStateStorage().apply { lastQuery = inAct.last() }, repository).execute(352, "", isPartialCancellation = false)
        val rows = GetCarriagePostingListUseCase(CarriageRepository(api, backend.userRepository), PostingTitleProvider(PostingTitleFormatter))
            .execute(act.carriageId)
        assertEquals(inAct, rows.list.map { it.id })
        assertEquals(inAct.last(), rows.ids)
        assertEquals("The posting was cancelled", rows.list.last().errorText.text)
        api.approveCarriage(CarriageApproveRequest(act.carriageId, backend.companyId))
        assertEquals(CarriageStatusVO.COMPLETED, status.execute(act.carriageId).carriageStatus)

        val emptied = api.getAvailableActs(CarriageAvailableListRequest(backend.companyId)).map(mapper::map).single()
        assertEquals(CarriageStateStatus.ACT_FORMED, emptied.carriageStatus)
        assertEquals(CarriageItemAction.DO_NOTHING, emptied.carriageItemAction)
        assertFalse(emptied.isClickable)
        assertEquals("No postings to ship", emptied.errorList.single().message)
    }

    /** CAR-10: the number of cargo places for entrusted acceptance is kept within 1..1000 and handed back on confirm. */
    @Test
    fun entrustedAcceptancePlaces() = runBlocking<Unit> {
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val vm = EntrustedAcceptanceDialogViewModel(router)
        vm.onAction(EntrustedAcceptanceDialogAction.ArgumentsTaken(
            ScreenArgs(EntrustedAcceptanceDialogScreen, bundleOf("analyticsScreenName" to "carriage_detail")),
        ))
        vm.markScreenReady()
        assertEquals("carriage_detail", vm.screenName)
        vm.onAction(EntrustedAcceptanceDialogAction.Decrease)
        assertEquals(1, vm.currentState().counterState.intValue)
        vm.onAction(EntrustedAcceptanceDialogAction.OnInputChanged("5000"))
        assertEquals(1000, vm.currentState().counterState.intValue)
        assertFalse(vm.currentState().counterState.isPlusEnabled)
        vm.onAction(EntrustedAcceptanceDialogAction.OnInputChanged("12"))
        vm.onAction(EntrustedAcceptanceDialogAction.Increase)
        vm.onAction(EntrustedAcceptanceDialogAction.Confirm)
        assertEquals(listOf(NavigationCommand.NavigateUp, NavigationCommand.SendResult("posting_act_entrusted_acceptance_dialog_key", 13, false)), commands)
        collecting.cancel()
    }

    /** CAR-1: the carriage screens' pick dialog (CommonPickDialogScreen) groups its items under their first title and hands back the picked one on the button. */
    @Test
    fun commonPickDialog() = runBlocking<Unit> {
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val storage = PickDialogStorage()
        storage.pickDialogState = NewCommonPickDialogDTO(title = R.string.postings_fbs, selectKey = "carriage_pick_key",
            pickItems = listOf(NewPickItem("A", key = "1"), NewPickItem("A", key = "2"), NewPickItem("B", key = "3")),
            screenName = "carriage_pick")
        val vm = NewCommonPickViewModel(storage, router)
        vm.onAction(NewCommonPickAction.ArgumentsTaken(
            ScreenArgs(CommonPickDialogScreen, bundleOf("commonPickDialogMode" to "DEFAULT_WITH_BUTTON"))))
        assertEquals(listOf("A", null, "B"), vm.currentState().newCommonPickDialogVO!!.pickItems.map { it.stringGroupTitle })
        vm.onAction(NewCommonPickAction.OnIdItemClicked("2"))
        assertEquals(listOf<NavigationCommand>(), commands)
        vm.onAction(NewCommonPickAction.OnButtonClicked)
        assertEquals(listOf(NavigationCommand.NavigateUp, NavigationCommand.SendResult("carriage_pick_key", "2", false)), commands)
        collecting.cancel()
    }

    /** POST-11: the cancel dialog lists the posting's reasons; a chosen reason goes back as the result, the posting to cancel into the cancel storage. */
    @Test
    fun cancelDialog() = runBlocking<Unit> {
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val postings = PostingInMemoryStorage()
        val number = list(PostingStatusDTO.AWAITING_PACKAGING).first().id
        postings.postingsByNumber[number] = repository.getPostingById(number, WarehouseTypeDTO.FBS)
        val cancelStorage = RequestStateStorage()
        val vm = NewCancelPostingViewModel(GetCancelReasonsUseCase(repository, postings, PostingMapperHolder()),
            cancelStorage, postings, router)
        vm.onAction(CancelPostingAction.ArgumentsTaken(ScreenArgs(CancelPostingDialogScreen,
            bundleOf("postingId" to number, "cancelType" to "DEFAULT_CANCEL"))))
        await { !vm.currentState().isLoading }
        assertEquals(listOf(352, 400), vm.currentState().cancelReasons.map { it.id })
        assertEquals(false, vm.currentState().isAcceptEnabled)

        vm.onAction(CancelPostingAction.OnReasonSelected(vm.currentState().cancelReasons.first()))
        assertEquals(true, vm.currentState().isAcceptEnabled)
        vm.onAction(CancelPostingAction.OnConfirm)
        assertEquals(number, cancelStorage.lastQuery)
        assertEquals(listOf(NavigationCommand.NavigateUp, NavigationCommand.SendResult("cancel_accepted_key", vm.currentState().selectedReason!!, false)), commands)
        collecting.cancel()
    }

    /** POST-10: the split dialog offers the other packages as targets and at most all but the last unit of a package's only product; the count and target go into the split in progress. */
    @Test
    fun splitDialog() = runBlocking<Unit> {
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val split = SplitPostingState()
        split.splitItems = listOf(
            SplitPostingItem("1000-1", listOf(SplitPostingProductItem("p1", "V-1", 3, "Kettle"))),
            SplitPostingItem("1000-2", isAddedByUser = true))
        split.selection = SplittingPositionInfo(postingTo = null, productTo = null, postingFrom = 0, productFrom = 0)
        val vm = SplitPostingDialogViewModel(router, split, PostingsEventBus(), SplittingProductInfoUseCase(split),
            SplittingDatasourceUseCase(split))
        vm.onAction(SplitPostingDialogAction.OnArgumentsTaken(
            ScreenArgs(SplitPostingDialogScreen, bundleOf("splitMode" to "BY_PRODUCT_CLICK"))))
        vm.markScreenReady()
        assertEquals(listOf(true, false), vm.currentState().postingList.map { it.isSelected })
        assertEquals(2, vm.currentState().movingProductInfoVO.availableQuantity)
        assertEquals(0, split.selection!!.postingTo)

        vm.onAction(SplitPostingDialogAction.OnQuantityIncrement)
        vm.onAction(SplitPostingDialogAction.OnQuantityIncrement)
        assertEquals(2, vm.currentState().counterState.intValue)
        vm.onAction(SplitPostingDialogAction.OnPostingToMoveSelected(1))
        assertEquals(listOf(false, true), vm.currentState().postingList.map { it.isSelected })
        assertEquals(1, split.selection!!.postingTo)
        vm.onAction(SplitPostingDialogAction.OnProductMoveStarted)
        assertEquals(listOf(NavigationCommand.NavigateUp, NavigationCommand.SendResult("split_dialog_move_product_event", Unit, false)), commands)
        collecting.cancel()
    }

    /** POST-6: a posting to assemble is shipped in one package once its detail has been loaded; one never loaded is refused before any request. */
    @Test
    fun assembleAndShip() = runBlocking<Unit> {
        val storage = PostingInMemoryStorage()
        val ship = PostingShipUseCase(repository, storage, SplitPostingState())
        val number = list(PostingStatusDTO.AWAITING_PACKAGING).first().id
        assertThrows(IllegalStateException::class.java) { runBlocking { ship.shipPosting(number, NewAssemblyType.ASSEMBLY_DEFAULT_POSTING) } }
        storage.postingsByNumber[number] = repository.getPostingById(number, WarehouseTypeDTO.FBS)
        ship.shipPosting(number, NewAssemblyType.ASSEMBLY_DEFAULT_POSTING)
        assertEquals(PostingStatusDTO.AWAITING_DELIVER, repository.getPostingById(number, WarehouseTypeDTO.FBS).postingStatus)
    }

    /** POST-8's rules: a posting awaiting packaging is edited, one exemplar per unit; a wrong GTD is reported and keeps it from shipping; a shipped posting's codes are read-only. */
    @Test
    fun exemplarCodesChecked() = runBlocking<Unit> {
        val storage = PostingInMemoryStorage()
        val codes = ExemplarCodeFormatter()
        val messages = ExemplarValidationMessages()
        val products = ProductsExemplarMapper(storage, ExemplarLabelMapper(codes, messages))
        val status = GetPostingExemplarStatusUseCase(repository, ExemplarStatusMapper(), products, storage,
            ProductsExemplarHolder(products), SelectedPostingUpdater(SplitPostingState()))
        val number = list(PostingStatusDTO.AWAITING_PACKAGING).first().id
        val product = backend.state.postings.getValue(number).products.first { it.quantity == 2 }.apply { gtdNeeded = true }
        storage.postingsByNumber[number] = repository.getPostingById(number, WarehouseTypeDTO.FBS)
        val blank = status.execute(number)
        assertEquals(SoldaRenViewMode.WRITE, blank.viewMode)
        assertEquals(ExemplarStatusVO.SHIP_NOT_AVAILABLE, blank.status)
        assertEquals(2, blank.products.single().exemplars.size)

        val validate = ValidatePostingsExemplarUseCase(repository, messages, codes)
        assertNotEquals(UiText.EMPTY, validate.execute(number, product.id, null, "123", null).gtdMessage)
        assertEquals(UiText.EMPTY, validate.execute(number, product.id, null, "107020700101250000001", null).gtdMessage)

        api.setPostingExemplar(PostingExemplarRequest(number, listOf(ProductExemplarDTO(
            listOf(SoldaRenDTO(null, "123", false, null, false), SoldaRenDTO(null, null, true, null, false)), product.id))))
        val checked = status.execute(number)
        assertEquals(ExemplarStatusVO.SHIP_NOT_AVAILABLE, checked.status)
        assertTrue(checked.products.single().exemplars[0].isGtdError)
        assertTrue(checked.products.single().exemplars[1].isGtdAbsent)

        val shipped = backend.state.postings.values.first { it.status == "DELIVERED" && it.schema == "FBS" }
        shipped.products.first().exemplars = listOf(mapOf("gtd" to "10702070/010125/0000001"))
        storage.postingsByNumber[shipped.id] = repository.getPostingById(shipped.id, WarehouseTypeDTO.FBS)
        val read = status.execute(shipped.id)
        assertEquals(SoldaRenViewMode.READ, read.viewMode)
        assertEquals("107020700101250000001", read.products.single().exemplars.single().gtd)
    }

    /** POST-3: the period dialog lists the periods (a stored period the tabs lack falls back to all time) and a confirmed pick is stored for the list's next load. */
    @Test
    fun pickPeriod() = runBlocking<Unit> {
        val storage = PostingInMemoryStorage().apply { sortMode = DateRange.Yesterday }
        val router = ScreenRouterImpl()
        val commands = mutableListOf<NavigationCommand>()
        val collecting = launch(Dispatchers.Unconfined) { router.commandFlow.toList(commands) }
        val tabs = PostingTabsProvider(DefaultDateRangeFormatter(), StatusFilterResolver(repository, storage), repository)
        val vm = PostingPeriodPickViewModel(DefaultDateRangeFormatter(), GetDisplayedPeriodListUseCase(), tabs,
            PeriodFilterResolver(tabs, storage), storage, router, InMemoryCalendarSelectionSink(CalendarPickerInMemoryStorage()))
        vm.markScreenReady()
        // Under the ALL status there is no "yesterday" tab: the stored yesterday falls back to all time.
        assertEquals(DateRange.LastMonth, storage.sortMode)
        assertEquals(listOf(false, false, true, false), vm.currentState().items.map { it.isSelected })
        vm.onAction(PostingPeriodPickAction.OnItemClicked(1))
        vm.onAction(PostingPeriodPickAction.OnConfirmClicked)
        assertEquals(DateRange.LastWeek, storage.sortMode)
        assertEquals(NavigationCommand.SendResult("select_sort_key", Unit, false), commands.last())
        collecting.cancel()
    }

    /** SUP-1: the supplies list loads the company's supplies newest first, each with its status badge, counts, time slot and warehouse. */
    @Test
    fun supplyList() {
        val mapper = SupplyStateMapper()
        val vm = SupplyListViewModel(
            ScreenRouterImpl(),
            PaginationReducer(),
            GetSuppliesListUseCase(SuppliesDataSource(backend.api(SuppliesApi::class.java)), mapper, SupplyStateMapperHolder(mapper)),
        )
        vm.markScreenReady()
        await { vm.currentState().mode != SupplyListViewState.Mode.FullLoading }
        assertEquals(SupplyListViewState.Mode.Content, vm.currentState().mode)
        val items = vm.currentState().paginationState.items.map { (it as PaginationItem.Item<SuppliesItemVO>).value }
        assertEquals((1000..1005).map { "S-$it" }, items.map { it.supplyNumber })
        assertEquals(SuppliesStateVO.IN_TRANSIT.getBadge(), items[1].statusBadge)

        val context = ApplicationProvider.getApplicationContext<Context>()
        val supplies = backend.server.suppliesState.supplies
        val (sameDay, overnight) = supplies[0] to supplies[1]
        val date = DateTimeFormatter.ofPattern("dd.MM.yyyy")
        assertEquals("${sameDay.slotFrom!!.format(date)}, 10:00 – 12:00", items[0].shipmentDate!!.resolve(context))
        assertEquals("${overnight.slotFrom!!.format(date)}, 10:00 – ${overnight.slotTo!!.format(date)}, 02:00", items[1].shipmentDate!!.resolve(context))
        assertEquals(null, items[2].shipmentDate)
        assertEquals("South hub", items[1].shipmentPoint.resolve(context))
        assertEquals("Supplies item articles 2, Supplies item unit 6", items[1].articlesUnits.resolve(context))
    }

    /**
     * POST-1: the posting list as the app builds it (the root component, signed in through the ID, is the
     * postings key's dependencies): it opens on the FBS tab's orders to assemble, with the status chip, and
     * the FBO tab loads that schema's orders.
     */
    @Test
    fun postingListThroughTheApp() {
        val server = BackendStandIn().start().installAsBackend()
        try {
            AndroidKeyStoreStandIn.install()
            val root = AppComponent2(FeatureToggles(), d_2, AppModule(), CoreModule(), ApplicationProvider.getApplicationContext<Application>())
            val commands = mutableListOf<NavigationCommand>()
            val collector = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.Unconfined).launch {
                root.screenRouter().commandFlow.collect { commands += it }
            }
            val user = server.userByLogin("seller@example.test")!!
            CookieManager.getInstance().setCookie(server.rootUrl, "__Secure-access-token=${server.signIn(user).accessToken}")
            val signIn = SignInComponent(root).viewModels().getValue(SignInViewModel::class.java).get() as SignInViewModel
            signIn.onAction(SignInAction.OzonIdAuthProceeded(true))
            await { commands.filterIsInstance<NavigationCommand.ToScreen>().any { it.screenBundle.screen == HomeScreen } }
            collector.cancel()

            val vm = PostingsComponentImpl(root).viewModels().getValue(PostingListViewModel::class.java).get() as PostingListViewModel
            vm.markScreenReady()
            await { vm.currentState().mode == PostingListViewState.Mode.Content }
            val companyId = user.companies.first().id
            fun orders(schema: String, status: String? = null) = server.postingsState.postings.values
                .filter { it.companyId == companyId && it.schema == schema && (status == null || it.status == status) }
                .sortedByDescending { it.acceptedAt }.map { it.id }
            fun rows() = vm.currentState().paginationState.items.map { (it as PaginationItem.Item).value.number }
            assertEquals(listOf(PostingListViewStateTab.FBS, PostingListViewStateTab.FBO), vm.currentState().tabList)
            assertEquals(orders("FBS", "AWAITING_PACKAGING"), rows())
            assertEquals(listOf("status", "warehouses_all"), vm.currentState().filterState.filterList.map { it.id })

            vm.onAction(PostingListAction.OnPostingDoneButtonClicked(1))
            await { vm.currentState().mode == PostingListViewState.Mode.Content && rows() == orders("FBO") }
            assertEquals(1, vm.currentState().selectedTabIndex)
        } finally {
            server.shutdown()
        }
    }

    /** CAR-0: the carriage list shows the act row of each delivery method with postings to ship. */
    @Test
    fun carriageList() = runBlocking<Unit> {
        val storage = PostingInMemoryStorage()
        val carriages = SearchFilterState()
        val dialogs = DialogStorage()
        val formatter = DefaultDateRangeFormatter()
        val unused = Proxy.newProxyInstance(javaClass.classLoader,
            arrayOf(app.info.AppInfoRepository::class.java)) { _, method, _ -> error(method.name) } as app.info.AppInfoRepository
        val vm = CarriageListViewModel(ExternalRouterImpl(), carriages, CarriageStorageHolder(carriages), formatter,
            PickDialogStorage(), PostingsEventBus(),
            GetCarriageListUseCase(CarriageRepository(api, backend.userRepository),
                CarriageMapper(CarriageStatusMapper(), CarriageErrorMapper()), carriages),
            CarriageCacheHolder(carriages),
            GetPostingsCountByDeliveryMethodUseCase(repository, storage, carriages, PostingStatusMapper(),
                DeliveryMethodMapper(storage), StatusFilterResolver(repository, storage), PostingDateRangeCalculator),
            ScreenRouterImpl(), CarriageListDependencies(storage, carriages, PostingStatusFilter(storage), PostingSelector(storage), formatter),
            unused, DocumentSender(dialogs), ResourceProvider(dialogs), AppUrlsFactoryImpl())
        vm.markScreenReady()
        await { vm.currentState().mode != CarriageListViewState.Mode.Loading }
        assertEquals(CarriageListViewState.Mode.Content, vm.currentState().mode)
        val methods = backend.state.postings.values.filter { it.companyId == backend.companyId && it.schema == "FBS" }
            .map { it.deliveryMethod.id }.distinct()
        assertEquals(methods, vm.currentState().content.map { it.deliveryMethodId })
    }
}
