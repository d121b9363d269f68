package ru.renlero.seller.registration2

import androidx.test.ext.junit.runners.AndroidJUnit4
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListAction
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListDialogFragment
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesAction
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingAction
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewState.ScreenState
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListAction
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListDialogFragment
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountAction
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountDialogFragment
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountViewModel
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogAction
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogFragment
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepAction
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepFragment
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewModel
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepAction
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepFragment
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepEvent
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepFragment
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewModel
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationFragment
import ru.renlero.seller.registration2.steps.presentation.RegistrationScreenState
import ru.renlero.seller.registration2.steps.presentation.RegistrationStep
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.AuthState
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateFragment
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * Registration from the program's start, as a new seller goes through it (REGISTRATION_2 on at the stand-in):
 * an ID without companies creates one through the registration steps (a company: no names asked), the
 * app signs the seller in to the new company, the dashboard opens the registration checklist, and the requisites'
 * four steps follow one another to the application sent; back on the dashboard, the checklist reads it waiting.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationFromStartTest {

    @Test
    fun aNewSellerRegistersACompanyAndSendsTheApplication() {
        // The toggle is keyed by the flag's stream key name and title, and it is set before
        // IdWithoutCompanies builds the activity.
        backend.toggles[GrowthFeatureFlags.REGISTRATION_2.getStreamName().keyName to GrowthFeatureFlags.REGISTRATION_2.getTitle()] = true
        val app = IdWithoutCompanies(backend)
        app.viewModel<OzonIdNoBoundCompaniesViewModel>().onAction(OzonIdNoBoundCompaniesAction.CreateNewCompany)
        app.await { app.shownFragment() is RegistrationFragment }

        // The steps: the organisation type, the tax id and e-mail; a company gives no names.
        val steps = app.viewModel<RegistrationViewModel>()
        // The message shows the screen state if content never loads.
        app.await({ "${steps.viewState.screenState}" }) { steps.viewState.screenState == RegistrationScreenState.CONTENT }
        // Per the await that follows, this event opens the organisation type list.
        steps.onAction(RegistrationEvent.OnPreviousStepClick)
        app.await { app.shownFragment() is OrganizationListDialogFragment }
        val types = app.viewModel<OrganizationListViewModel>()
        app.await { types.viewState.organizations.isNotEmpty() }
        // first throws if the list has no type named "ООО".
        types.onAction(OrganizationListAction.OnOrganizationSelected(types.viewState.organizations.first { it.name == "ООО" }))
        // The dialog's choice reaches the steps' view model, which is why the test waits on the
        // steps' state and not on the dialog's.
        app.await { steps.viewState.startStepData.organizationType?.name == "ООО" }
        steps.onAction(RegistrationEvent.OnInnInputChanged(INN))
        steps.onAction(RegistrationEvent.OnEmailInputChanged("new3@example.test"))
        steps.onAction(RegistrationEvent.OnCloseClick)
        // This is checked right away, without await, so OnCloseClick switches the step before it
        // returns.
        assertEquals(RegistrationStep.ORGANIZATION_DATA, steps.viewState.registrationStep)

        // The shop, its category and the product amount; "ready" registers the company.
        steps.onAction(RegistrationEvent.OnShopNameChanged("Ромашка"))
        // Per the await that follows, this event opens the category list.
        steps.onAction(RegistrationEvent.OnRefreshClick)
        app.await { app.shownFragment() is CategoryListDialogFragment }
        val categories = app.viewModel<CategoryListViewModel>()
        app.await { categories.viewState.categories.isNotEmpty() }
        categories.onAction(CategoryListAction.OnCategoryClicked(categories.viewState.categories.first { it.name == "Одежда" }))
        // The back action closes the dialog, and the chosen category then shows up in the steps'
        // company data.
        categories.onAction(CategoryListAction.OnBackClicked)
        app.await { steps.viewState.companyData.productCategories.isNotEmpty() }
        // Per the await that follows, this event opens the product amount dialog.
        steps.onAction(RegistrationEvent.OnDismissClick)
        app.await { app.shownFragment() is ProductAmountDialogFragment }
        val amounts = app.viewModel<ProductAmountViewModel>()
        app.await { amounts.viewState.commodityItems.isNotEmpty() }
        // Any amount will do, so the first one offered is taken.
        amounts.onAction(ProductAmountAction.OnAmountClick(amounts.viewState.commodityItems.first()))
        app.await { steps.viewState.companyData.productAmount != null }
        steps.onAction(RegistrationEvent.OnSubmitClick)
        app.await({ "${steps.viewState}" }) { backend.registrationData.registeredCompanies.isNotEmpty() }

        // Back at sign-in, the app signs the seller in to the new company: the PIN screen asks for a PIN.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is PinCreateFragment }
        // The PIN screen's view model, used to create the PIN.
        val pin = app.viewModel<PinCreateViewModel>()
        // proceedAuth runs on an IO coroutine so that await can keep idling the main looper
        // meanwhile; its failure is rethrown below.
        val created = CoroutineScope(Dispatchers.IO).async { pin.proceedAuth("1234") }
        app.await { created.isCompleted }
        created.getCompletionExceptionOrNull()?.let { throw it }
        // The shown PIN screen moves BiometricRequired on to Completed as it starts the prompt.
        if (pin.viewState == PinCreateViewModel.State.Completed) {
            val prompted = CoroutineScope(Dispatchers.IO).async { pin.awaitBiometricPrompt(Job().apply { complete() }) }
            app.await { prompted.isCompleted }
        }
        // Authentication must be complete before the dashboard can hand over to the checklist.
        app.await { AppComponentHolder.appComponent.authSession().currentAuthState() == AuthState.AUTHENTICATED }

        // The dashboard sends a seller still registering to the checklist, whose first step opens the requisites.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is RegistrationOnboardingFragment }
        val checklist = app.viewModel<RegistrationOnboardingViewModel>()
        app.await { checklist.viewState.screenState == ScreenState.CONTENT }
        // The first button of the checklist's first step is what opens the requisites' first step.
        checklist.onAction(RegistrationOnboardingAction.OnFirstButtonClick(checklist.viewState.steps.first()))
        app.await { app.shownFragment() is RequisitesFirstStepFragment }

        // 1: the tax id and type come from the registration; the taxation system is picked in its dialog.
        val first = app.viewModel<RequisitesFirstStepViewModel>()
        // Waits for both the loaded application and the end of loading, so the content read next
        // is filled in.
        app.await { first.viewState.application != null && !first.viewState.isLoading }
        // The tax id typed during registration is carried into the requisites.
        assertEquals(INN, first.viewState.content.inn)
        // Per the await that follows, submitting without a taxation system opens its dialog.
        first.onAction(RequisitesFirstStepEvent.OnSubmitClicked)
        app.await { app.shownFragment() is TaxationSystemDialogFragment }
        val taxation = app.viewModel<TaxationSystemDialogViewModel>()
        taxation.onAction(TaxationSystemDialogAction.OnTaxationSystemItemClicked(TaxationSystem.NALOG_SYS_USN))
        taxation.onAction(TaxationSystemDialogAction.OnConfirmClicked)
        app.await { first.viewState.content.taxationSystem == TaxationSystem.NALOG_SYS_USN }
        // Saving moves on to the second step.
        first.onAction(RequisitesFirstStepEvent.OnSaveClicked)

        // 2: the company found by the tax id.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is RequisitesSecondStepFragment }
        val second = app.viewModel<RequisitesSecondStepViewModel>()
        app.await { second.viewState.initialContent != null }
        assertEquals("ООО Ромашка", second.viewState.content.companyName)
        // OpenHelpClicked is the action that moves on to the third step.
        second.onAction(RequisitesSecondStepAction.OpenHelpClicked) // its next button

        // 3: the address found; the house number is added.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is RequisitesThirdStepFragment }
        val third = app.viewModel<RequisitesThirdStepViewModel>()
        app.await { third.viewState.content.legalZip == "117312" }
        third.onAction(RequisitesThirdStepEvent.OnHousingChanged("1"))
        // The next action moves on to the fourth step.
        third.onAction(RequisitesThirdStepEvent.OnNextClicked)

        // 4: the bank account (a company is asked no personal-data agreement), the application sent.
        app.await({ "showing ${app.shownFragment()}: ${third.viewState}" }) { app.shownFragment() is RequisitesFourthStepFragment }
        val fourth = app.viewModel<RequisitesFourthStepViewModel>()
        // The screen is ready once the organisation category is set.
        app.await { fourth.viewState.organizationCategory != null }
        fourth.onAction(RequisitesFourthStepAction.OnAccountChanged("40702810400000000225"))
        fourth.onAction(RequisitesFourthStepAction.OnBikChanged("044525225"))
        // OnScreenOpened is the action that sends the application.
        fourth.onAction(RequisitesFourthStepAction.OnScreenOpened) // the send button
        app.await({ "${fourth.viewState}" }) { backend.registrationData.sentApplications.isNotEmpty() }
        // single throws unless the user has exactly one company, the one registration created.
        val company = backend.users.getValue(app.user.id).companies.single()
        assertEquals(listOf(company.id), backend.registrationData.sentApplications)

        // Sent, the step goes back to the dashboard; the checklist (as it loads when shown) reads the application waiting.
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DashboardFragment }
        // The checklist's use case is called on an IO thread, and the test takes the status of the
        // first item it yields.
        val status = runBlocking(Dispatchers.IO) { checklist.getOnboardingParametersUseCase.execute().first().status }
        // WAITING is the status expected for an application that has been sent.
        assertEquals(OnboardingStepStatusVO.WAITING, status)
    }

    companion object {
        /** The company's tax id (the stand-in's tax service knows it). */
        private const val INN = "7707083893"

        /**
         * Set once per class in startBackend and shared by the test and IdWithoutCompanies.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        /**
         * Shuts the backend down after the class's test.
         */
        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
