package ru.renlero.seller.registration2

import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import componentkeys.RegistrationComponentKey
import injection.InjectionRegistry
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import registration3.InputValidation
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyAction
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyFragment
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyViewModel
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailFragment
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorAction
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogFragment
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogViewModel
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

/**
 * In the running program, from the "no companies" screen of an ID: binding an
 * existing seller account by its e-mail. A malformed e-mail is refused on the screen; an account the
 * backend doesn't know opens the registration error dialog (its e-mail link writes to the marketplace's support,
 * OK closes it); a known account gets the binding letter and the "check your e-mail" screen opens.
 */
@RunWith(AndroidJUnit4::class)
class BindCompanyTest {

    @Test
    fun anExistingAccountIsBoundByItsEmail() {
        val app = IdWithoutCompanies(backend)
        app.viewModel<OzonIdNoBoundCompaniesViewModel>().onAction(OzonIdNoBoundCompaniesAction.BindExistingCompany)
        app.await { app.shownFragment() is BindCompanyFragment }
        val bind = app.viewModel<BindCompanyViewModel>()

        bind.onAction(BindCompanyAction.OnEmailChanged("old.seller@"))
        bind.onAction(BindCompanyAction.OnSubmitClicked)
        assertTrue(bind.viewState.emailError is InputValidation.IncorrectInput)

        bind.onAction(BindCompanyAction.OnEmailChanged("someone.else@example.test"))
        bind.onAction(BindCompanyAction.OnSubmitClicked)
        app.await { app.shownFragment() is RegistrationErrorDialogFragment }
        // The dialog makes its view model when it composes (the Choreographer is paused here): the same
        // component's provider gives the test one.
        val dialog = app.shownFragment()!!
        val component = InjectionRegistry.instance.getComponent(dialog, RegistrationComponentKey) as ComponentBase
        val error = ViewModelProvider(dialog, ViewModelFactoryProvider(component.viewModelProviders()))[RegistrationErrorDialogViewModel::class.java]
        val mails = mutableListOf<NavCommand>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { AppComponentHolder.appComponent.externalRouter().commandFlow.collect { mails += it } }
        error.onAction(RegistrationErrorAction.EmailClick)
        app.await { mails.isNotEmpty() }
        scope.cancel()
        assertEquals(NavCommand.ToEmailLink("support@seller-help.example"), mails.single())
        error.onAction(RegistrationErrorAction.Confirm)
        app.await { app.shownFragment() is BindCompanyFragment }

        bind.onAction(BindCompanyAction.OnEmailChanged("Old.Seller@example.test"))
        bind.onAction(BindCompanyAction.OnSubmitClicked)
        app.await { app.shownFragment() is CheckEmailFragment }
        assertEquals(listOf("1003" to "old.seller@example.test"), backend.registrationData.bindEmails.toList())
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
