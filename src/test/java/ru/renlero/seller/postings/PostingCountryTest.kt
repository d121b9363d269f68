/*
 * Marks a new posting's first product as needing a country on the backend, then picks a country in
 * the detail's chooser. It checks that the backend stores the country and flags the product for a
 * GTD, and that the detail stops asking for a country.
 */
package ru.renlero.seller.postings

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.postings.PostingsApp.await
import ru.renlero.seller.postings.PostingsApp.companyId
import ru.renlero.seller.postings.PostingsApp.openPosting
import ru.renlero.seller.postings.PostingsApp.postingsTab
import ru.renlero.seller.postings.PostingsApp.shownFragment
import ru.renlero.seller.postings.PostingsApp.shownViewModel
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryAction
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryFragment
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewModel
import ru.renlero.seller.postings.postings.detail.country.presentation.ChooseCountryViewState
import ru.renlero.seller.postings.postings.detail.master.presentation.PostingDetailEvent
import stubs.server.postingsState

@RunWith(AndroidJUnit4::class)
class PostingCountryTest : PostingsAppTest() {

    private fun newPosting(status: String) =
        backend.postingsState.add(companyId(backend), "FBS", status, LocalDateTime.now().withNano(0))

    /** A product's country of manufacture chosen from its row is saved; one made abroad then needs its GTD. */
    @Test
    fun countryOfManufactureSaved() {
        val posting = newPosting("AWAITING_PACKAGING")
        // countryNeeded is set on the backend record before the posting is opened, so the detail
        // loads with the flag on.
        val product = posting.products.first().apply { countryNeeded = true }
        val (activity, list) = postingsTab(backend)
        val detail = openPosting(activity, list, posting.id)
        assertTrue(detail.currentState().content!!.products.first { it.id == product.id }.isCountryNeeded)

        detail.onAction(PostingDetailEvent.OnChooseCountry(product.id))
        await { shownFragment(activity) is ChooseCountryFragment }
        val countries = shownViewModel<ChooseCountryViewModel>(activity)
        await { countries.currentState().mode == ChooseCountryViewState.Mode.Content }
        // first throws if no country of that name is listed, so the test fails at the selection.
        countries.onAction(ChooseCountryAction.SelectCountry(countries.currentState().countries.first { it.name == "Китай" }))
        countries.onAction(ChooseCountryAction.Confirm)
        // The backend record is polled because the save completes after Confirm returns.
        await { product.countryId == "90297" }
        assertTrue(product.gtdNeeded)
        // Waiting until no product needs a country shows that the detail reloaded after the save.
        await { detail.currentState().content!!.products.none { it.isCountryNeeded } }
    }
}
