package ru.renlero.seller.postings

import android.Manifest
import android.content.pm.PackageManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.rows
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.cancel.presentation.CancelPostingAction
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingDialogFragment
import ru.renlero.seller.postings.postings.cancel.presentation.NewCancelPostingViewModel
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryFragment
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewState
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailFragment
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewModel
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailViewState
import ru.renlero.seller.postings.postings.detail.master.presentation.model.CustomerPhoneState
import ru.renlero.seller.postings.postings.detail.master.presentation.model.PostingDetailBottomButtonAction
import ru.renlero.seller.postings.postings.list.master.presentation.PostingListAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixAction
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixFragment
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation.ScannerDatamatrixViewModel
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenAction
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenFragment
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewModel
import ru.renlero.seller.postings.postings.soldaRen.presentation.SoldaRenViewState
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmAction
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmDialogFragment
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogAction
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogFragment
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel
import stubs.server.BackendStandIn
import stubs.server.postingsState

/** The posting detail's jobs from the start: the postings tab, a posting's detail, then its buttons and rows. */
@RunWith(AndroidJUnit4::class)
class PostingDetailJobsTest {

    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /** POST-6: the bottom button assembles a posting of several units after the split question, answered "assemble". */
    @Test
    fun assembleFromTheDetail() {
        val (activity, list) = postingsTab(backend)
        val number = rows(list).first()
        val detail = openPosting(activity, list, number)
        assertEquals(PostingDetailBottomButtonAction.ASSEMBLE_FLAG_KM, detail.currentState().bottomButtonState?.clickType)

        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { shownFragment(activity) is ConfirmDialogFragment }
        shownViewModel<ConfirmViewModel>(activity).onAction(ConfirmAction.AcceptAction)
        await { backend.postingsState.postings.getValue(number).status == "AWAITING_DELIVER" }
    }

    /** POST-11: the kebab's cancel opens the cancel dialog; the chosen reason cancels the posting. */
    @Test
    fun cancelThroughTheKebab() {
        val (activity, list) = postingsTab(backend)
        val number = rows(list).first()
        val detail = openPosting(activity, list, number)

        detail.onAction(PostingDetailEvent.OnKebabClicked)
        await { shownFragment(activity) is PickDialogFragment }
        shownViewModel<PickDialogViewModel>(activity).onAction(PickDialogAction.OnItemClicked("more_item_cancel_key"))
        await { shownFragment(activity) is NewCancelPostingDialogFragment }
        val cancel = shownViewModel<NewCancelPostingViewModel>(activity)
        await { cancel.currentState().cancelReasons.isNotEmpty() }
        val reason = cancel.currentState().cancelReasons.first()
        cancel.onAction(CancelPostingAction.OnReasonSelected(reason))
        cancel.onAction(CancelPostingAction.OnConfirm)
        await { backend.postingsState.postings.getValue(number).status == "CANCELLED" }
    }

    /** POST-12: a product's country of manufacture chosen from its row is saved; one made abroad then needs its GTD. */
    @Test
    fun countryOfManufactureSaved() {
        val posting = newPosting("AWAITING_PACKAGING")
        val product = posting.products.first().apply { countryNeeded = true }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        assertTrue(detail.currentState().content!!.products.first { it.id == product.id }.isCountryNeeded)

        detail.onAction(PostingDetailEvent.OnChooseCountry(product.id))
        await { shownFragment(activity) is ChooseCountryFragment }
        val countries = shownViewModel<ChooseCountryViewModel>(activity)
        await { countries.currentState().mode == ChooseCountryViewState.Mode.Content }
        countries.onAction(ChooseCountryAction.SelectCountry(countries.currentState().countries.first { it.name == "Китай" }))
        countries.onAction(ChooseCountryAction.Confirm)
        await { product.countryId == "90297" }
        assertTrue(product.gtdNeeded)
        await { detail.currentState().content!!.products.none { it.isCountryNeeded } }
    }

    /** POST-13: the buyer's row asks the stand-in for the number the courier calls. */
    @Test
    fun buyerPhoneShown() {
        val posting = newPosting("DELIVERING")
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)

        detail.onAction(PostingDetailEvent.OnCustomerPhoneClicked)
        await { detail.currentState().customerPhoneState.mode == CustomerPhoneState.CustomerPhoneMode.GotPhone }
        assertEquals("+7 999 000-11-22", detail.currentState().customerPhoneState.phoneNumber)
    }

    /** POST-14: a shipped posting of a seller's own delivery is handed to delivery by the bottom button. */
    @Test
    fun handedToDelivery() {
        val posting = newPosting("AWAITING_DELIVER").apply { statusId = "350" }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        assertEquals(PostingDetailBottomButtonAction.NON_INT_TO_DELIVERING, detail.currentState().bottomButtonState?.clickType)

        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { posting.status == "DELIVERING" }
    }

    /**
     * POST-19 and POST-9: a posting whose product needs a mark goes on to the codes step with the bottom button;
     * the mark's icon opens the Data Matrix scanner, which asks for the camera and names the product.
     */
    @Test
    fun nextStepAndMarkScanner() {
        val posting = newPosting("AWAITING_PACKAGING")
        val product = posting.products.first().apply { markNeeded = true }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        assertEquals(PostingDetailBottomButtonAction.TO_ADDITIONAL_INFO, detail.currentState().bottomButtonState?.clickType)

        detail.onAction(PostingDetailEvent.OnLoadMore)
        await { shownFragment(activity) is SoldaRenFragment }
        val codes = shownViewModel<SoldaRenViewModel>(activity)
        await { codes.currentState().mode == SoldaRenViewState.Mode.Content }
        assertEquals(listOf(product.id), codes.currentState().content!!.products.map { it.productId })

        codes.onAction(SoldaRenAction.OnMarkIconClicked(product.id, product.name, "", 0))
        await { shownFragment(activity) is ScannerDatamatrixFragment }
        val scanner = shownViewModel<ScannerDatamatrixViewModel>(activity)
        val asked = shadowOf(activity)
        await { asked.lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.CAMERA) == true }
        activity.onRequestPermissionsResult(
            asked.lastRequestedPermission.requestCode, arrayOf(Manifest.permission.CAMERA), intArrayOf(PackageManager.PERMISSION_GRANTED),
        )
        await { scanner.currentState().cameraPermission }
        scanner.onAction(ScannerDatamatrixAction.UseProductTitleAction)
        assertEquals(product.name, scanner.currentState().productTitle)

        scanner.onAction(ScannerDatamatrixAction.BackAction)
        await { shownFragment(activity) is SoldaRenFragment }
    }

    /** POST-20: a detail that failed to load is loaded again by its error screen's button. */
    @Test
    fun errorScreenReloads() {
        val posting = newPosting("AWAITING_PACKAGING")
        val held = backend.postingsState.postings.remove(posting.id)!!
        val (activity, list) = postingsTab(backend)
        list.onAction(PostingListAction.OnPostingClicked(posting.id))
        await { shownFragment(activity) is PostingDetailFragment }
        val detail = shownViewModel<PostingDetailViewModel>(activity)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Error }

        backend.postingsState.postings[posting.id] = held
        detail.onAction(PostingDetailEvent.OnSupportClicked)
        await { detail.currentState().mode == PostingDetailViewState.Mode.Content }
        assertEquals(posting.id, detail.currentState().content!!.postingId)
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun start() {
            backend = PostingsApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stop() = backend.shutdown()
    }
}
