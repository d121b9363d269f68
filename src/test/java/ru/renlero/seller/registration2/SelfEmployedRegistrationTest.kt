package ru.renlero.seller.registration2

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListAction
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListDialogFragment
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationScreenState
import ru.renlero.seller.registration2.steps.presentation.RegistrationStep
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogAction
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * Registration for a self-employed seller, from the start as a new seller goes (an ID without companies, "create new"):
 * the step asks their names, and "ready" asks them to confirm before the company is registered at the stand-in.
 */
@RunWith(AndroidJUnit4::class)
class SelfEmployedRegistrationTest {

    @Test
    fun aSelfEmployedSellerConfirmsAndTheCompanyIsRegistered() {
        // CreateNewCompany on the no-companies screen is what opens RegistrationFragment, and its
        // content must reach CONTENT before any event is sent to it.
        val app = IdWithoutCompanies(backend)
        app.viewModel<OzonIdNoBoundCompaniesViewModel>().onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany)
        app.await { app.shownFragment() is RegistrationFragment }
        val steps = app.viewModel<RegistrationViewModel>()
        app.await({ "${steps.viewState.screenState}" }) { steps.viewState.screenState == RegistrationScreenState.CONTENT }

        // OnPreviousStepClick is the event that opens the organization type list here; the list
        // loads later, so it is awaited non-empty before the entry named Самозанятый is picked.
        steps.onAction(RegistrationEvent.OnPreviousStepClick)
        app.await { app.shownFragment() is OrganizationListDialogFragment }
        val types = app.viewModel<OrganizationListViewModel>()
        app.await { types.viewState.organizations.isNotEmpty() }
        types.onAction(OrganizationListAction.OnOrganizationSelected(types.viewState.organizations.first { it.name == "Самозанятый" }))
        // Waiting on organizationType makes sure the pick has reached the registration view model
        // before the fields for that type are filled.
        app.await { steps.viewState.startStepData.organizationType?.name == "Самозанятый" }

        // The names, the fields the step shows the self-employed, are required.
        steps.onAction(RegistrationEvent.OnInnInputChanged("500100732259"))
        steps.onAction(RegistrationEvent.OnEmailInputChanged("new3@example.test"))
        // OnCloseClick is how this test tries to leave START: with no first name it stays on START
        // and sets firstNameError, and once both names are filled it moves to ORGANIZATION_DATA.
        steps.onAction(RegistrationEvent.OnCloseClick)
        assertEquals(RegistrationStep.START, steps.viewState.registrationStep)
        assertNotNull(steps.viewState.startStepValidationState.firstNameError)
        steps.onAction(RegistrationEvent.OnFirstNameChanged("Олег"))
        steps.onAction(RegistrationEvent.OnLastNameChanged("Новиков"))
        steps.onAction(RegistrationEvent.OnCloseClick)
        assertEquals(RegistrationStep.ORGANIZATION_DATA, steps.viewState.registrationStep)

        // The shop and its category (no product amount for the self-employed).
        steps.onAction(RegistrationEvent.OnShopNameChanged("Мастерская"))
        // OnRefreshClick opens the category list dialog; one clicked category followed by
        // OnBackClicked carries it back into companyData.productCategories.
        steps.onAction(RegistrationEvent.OnRefreshClick)
        app.await { app.shownFragment() is CategoryListDialogFragment }
        val categories = app.viewModel<CategoryListViewModel>()
        app.await { categories.viewState.categories.isNotEmpty() }
        categories.onAction(CategoryListAction.OnCategoryClicked(categories.viewState.categories.first { it.name == "Одежда" }))
        categories.onAction(CategoryListAction.OnBackClicked)
        app.await { steps.viewState.companyData.productCategories.isNotEmpty() }

        // "Ready" asks to confirm; nothing is sent until the seller does.
        steps.onAction(RegistrationEvent.OnSubmitClick)
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is CommonAlertDialogFragment }
        assertTrue(backend.registrationData.registeredCompanies.isEmpty())
        app.viewModel<CommonAlertDialogViewModel>().onAction(CommonAlertDialogAction.PrimaryButtonClick)
        app.await({ "${steps.viewState}" }) { backend.registrationData.registeredCompanies.isNotEmpty() }
        val sent = backend.registrationData.registeredCompanies.single()
        // Compared with the Double 14.0, so the stored value must be that Double; an Int 14 would
        // not be equal.
        assertEquals(14.0, sent["ownership_type"])
        assertEquals("500100732259", sent["inn"])
        assertEquals("Олег", sent["first_name"])
        assertEquals("Новиков", sent["last_name"])
    }

    companion object {
        /**
         * Set by startBackend before any test runs and shut down once after all of them.
         */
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
