package ru.renlero.seller.postings

import android.content.Context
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
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingListMapper
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingPhoneMapper
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase
import ru.renlero.seller.postings.postings.common.domain.useCases.SetPostingStatusDeliveringUseCase
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO
import ru.renlero.seller.postings.postings.detail.master.domain.GetProxyPhoneUseCase
import app.core.time.UiText
import ru.renlero.seller.postings.scanner.core.api.ScannerApi
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerDetailEvent
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel
import ru.renlero.seller.postings.scanner.master.domain.GetPostingStatusByBarcodeUseCase
import ru.renlero.seller.postings.scanner.master.domain.LoadTodayPostingsInfoUseCase
import ru.renlero.seller.postings.scanner.master.domain.MapPostingInfoToStatusUseCase
import ru.renlero.seller_app.R
import carriagedata.CarriageRepository

/** Postings, carriages and the scanner, each through the app's own use cases against the backend stand-in. */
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
}
