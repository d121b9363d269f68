package ru.renlero.seller.registration2

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.core.time.UiText
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * In the running program: an ID without seller companies gets the "no companies" screen,
 * which names the ID by its masked phone; creating a new company opens the registration steps.
 */
@RunWith(AndroidJUnit4::class)
class NoBoundCompaniesTest {

    @Test
    fun anIdWithoutCompaniesIsOfferedToCreateOne() {
        val app = IdWithoutCompanies(backend)
        val choice = app.viewModel<OzonIdNoBoundCompaniesViewModel>()
        // The description starts as some other UiText and becomes ArgumentsText once the phone is
        // known.
        app.await { choice.viewState.description is UiText.ArgumentsText }
        // This is the phone "+79990000001" that IdWithoutCompanies gives its user, in masked form.
        assertEquals(listOf("+7(99*)*****01"), (choice.viewState.description as UiText.ArgumentsText).args)

        choice.onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany)
        app.await { app.shownFragment() is RegistrationFragment }
        val steps = app.viewModel<RegistrationViewModel>()
        // The registration steps show the same masked number; the message lambda prints the last
        // value if the wait times out.
        app.await({ "${steps.viewState.number}" }) { steps.viewState.number == "+7(99*)*****01" }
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
