/*
 * Takes a signed-in user without companies into new-company registration, picks a country, and
 * checks that the app opens the web sign-in page. IdWithoutCompanies does the sign-in and supplies
 * the activity, the view-model lookup and await. The test acts directly on each screen's view
 * model rather than on its views, and each step waits for the next fragment before fetching that
 * fragment's view model.
 */
package ru.renlero.seller.registration2

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import ru.renlero.seller.localization.api.domain.model.AppUrls
import ru.renlero.seller.registration2.countryList.presentation.CountryListAction
import ru.renlero.seller.registration2.countryList.presentation.CountryListDialogFragment
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewModel
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueOnSiteAction
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueOnSiteViewModel
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueRegistrationOnSiteFragment
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationScreenState
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the start: a new seller picking a country the app does not register in is offered to continue on
 * the web site, which its button opens.
 */
@RunWith(AndroidJUnit4::class)
class ContinueOnSiteTest {
    @Test
    fun anotherCountryContinuesOnTheSite() {
        val app = IdWithoutCompanies(backend)
        // Creating a new company is what moves the "no companies" screen to the registration
        // steps.
        app.viewModel<OzonIdNoBoundCompaniesViewModel>().onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany)
        app.await { app.shownFragment() is RegistrationFragment }
        val steps = app.viewModel<RegistrationViewModel>()
        // Waits until the steps screen has loaded its content, so the next action is handled.
        app.await { steps.viewState.screenState == RegistrationScreenState.CONTENT }

        // Per the await that follows, this event opens the country list dialog.
        steps.onAction(RegistrationEvent.OnNextStepClick)
        app.await { app.shownFragment() is CountryListDialogFragment }
        val countries = app.viewModel<CountryListViewModel>()
        app.await { countries.viewState.countryGroups != null }
        // The country is searched among the top countries and every group's list. first throws if
        // no entry has alpha2 "KZ".
        val kazakhstan = countries.viewState.countryGroups!!.let { it.topCountries + it.groups.values.flatten() }.first { it.alpha2 == "KZ" }
        countries.onAction(CountryListAction.OnCountrySelected(kazakhstan))
        // The message lambda reports which fragment is shown if the wait times out.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is ContinueRegistrationOnSiteFragment }

        // Robolectric's shadow application records every activity started from it.
        val started = shadowOf(app.activity.application)
        app.viewModel<ContinueOnSiteViewModel>().onAction(ContinueOnSiteAction.SignInAction)
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in opened and is
        // not polled again once found.
        app.await({ "no page opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // Only the part before any query string is compared with the default sign-in URL.
        assertEquals(AppUrls.SIGN_IN_URL.defaultUrl, opened!!.dataString?.substringBefore('?'))
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
