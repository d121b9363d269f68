package ru.renlero.seller.registration2

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogAction
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogFragment
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingAction
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewState.ScreenState
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepAction
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepFragment
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewModel
import ru.renlero.seller.registration2.steps.presentation.model.OrganizationCategory
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepAction
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepFragment
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepEvent
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepFragment
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityDialogFragment
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.SelectCityAction
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionDialogFragment
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.SelectRegionAction
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * In the running program: for a company still registering (REGISTRATION_2 on at the stand-in) the
 * dashboard opens the checklist; it and the requisites steps are one graph (registrationOnboardingNavigation);
 * the checklist opens the first step, whose save looks the
 * company up at the stand-in and opens the second step, which shows the company found; its next
 * button opens the third step, whose region and city come from their pickers, which checks the
 * address, writes it into the application and opens the fourth step, which checks the bank account
 * and sends the application.
 */
@RunWith(AndroidJUnit4::class)
class RequisitesStepsTest {

    @Test
    fun theChecklistOpensTheRequisitesStepsOneAfterAnother() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        // A company still registering, with the new registration on: the dashboard opens the checklist.
        backend!!.toggles[GrowthFeatureFlags.REGISTRATION_2.getStreamName().keyName to GrowthFeatureFlags.REGISTRATION_2.getTitle()] = true
        val user = backend!!.users.getValue("1001")
        user.companies.replaceAll { it.copy(registrationComplete = false) }
        backend!!.registrationData.applications[user.id] = backend!!.registrationData.newApplication(user)
            .apply { put("ownership_type", "2") }
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is RegistrationOnboardingFragment }
        val checklist = viewModel<RegistrationOnboardingViewModel>(activity)
        await { checklist.viewState.screenState == ScreenState.CONTENT }
        checklist.onAction(RegistrationOnboardingAction.OnFirstButtonClick(checklist.viewState.steps.first()))
        await { shownFragment(activity) is RequisitesFirstStepFragment }

        val first = viewModel<RequisitesFirstStepViewModel>(activity)
        await { first.viewState.application != null && !first.viewState.isLoading }
        first.onAction(RequisitesFirstStepEvent.OnInnChanged("7707083893"))
        // The taxation system is picked in its dialog (its field opens it).
        first.onAction(RequisitesFirstStepEvent.OnSubmitClicked)
        await { shownFragment(activity) is TaxationSystemDialogFragment }
        val taxation = viewModel<TaxationSystemDialogViewModel>(activity)
        taxation.onAction(TaxationSystemDialogAction.OnTaxationSystemItemClicked(TaxationSystem.NALOG_SYS_USN))
        taxation.onAction(TaxationSystemDialogAction.OnConfirmClicked)
        await { first.viewState.content.taxationSystem == TaxationSystem.NALOG_SYS_USN }
        first.onAction(RequisitesFirstStepEvent.OnSaveClicked)

        // The saved first step opens the second: the company found by its tax id; each field edits its own value.
        await { shownFragment(activity) is RequisitesSecondStepFragment }
        assertTrue(backend!!.registrationData.innLookups.contains("7707083893"))
        val second = viewModel<RequisitesSecondStepViewModel>(activity)
        await { second.viewState.initialContent != null }
        assertEquals("ООО Ромашка", second.viewState.content.companyName)
        assertEquals("773601001", second.viewState.content.kpp)
        second.onAction(RequisitesSecondStepAction.KppChanged("773601002"))
        assertEquals("773601002", second.viewState.content.kpp)
        assertEquals("ООО Ромашка", second.viewState.content.companyName)
        second.onAction(RequisitesSecondStepAction.OpenHelpClicked)
        await { shownFragment(activity) is RequisitesThirdStepFragment }

        // The third step starts from the address found; a house number is required.
        val third = viewModel<RequisitesThirdStepViewModel>(activity)
        await { third.viewState.content.legalZip == "117312" }
        third.onAction(RequisitesThirdStepEvent.OnNextClicked)
        assertNotNull(third.viewState.validation.housingError)
        // The legal region and city are picked in their dialogs from the stand-in's suggestions.
        third.onAction(RequisitesThirdStepEvent.OnDismissed)
        await { shownFragment(activity) is RequisitesSelectRegionDialogFragment }
        val regions = viewModel<RequisitesSelectRegionViewModel>(activity)
        await { regions.viewState.regions.size == 3 && regions.viewState.selectedItem?.name == "Москва" }
        regions.onAction(SelectRegionAction.OnSearchEntered("обл"))
        assertEquals(listOf("Московская область", "Калужская область"), regions.viewState.searchResults.map { it.name })
        regions.onAction(SelectRegionAction.OnRegionClicked(regions.viewState.searchResults.first()))
        regions.onAction(SelectRegionAction.ConfirmAction)
        await { third.viewState.content.legalRegion == "Московская область" && shownFragment(activity) is RequisitesThirdStepFragment }
        third.onAction(RequisitesThirdStepEvent.OnCityFocused)
        await { shownFragment(activity) is RequisitesSelectCityDialogFragment }
        val cities = viewModel<RequisitesSelectCityViewModel>(activity)
        cities.onAction(SelectCityAction.OnCityEntered("Химки"))
        await { !cities.viewState.isLoading && cities.viewState.cities.map { it.name } == listOf("Химки") }
        cities.onAction(SelectCityAction.OnConfirmClicked)
        await { third.viewState.content.legalCity == "Химки" && shownFragment(activity) is RequisitesThirdStepFragment }
        third.onAction(RequisitesThirdStepEvent.OnHousingChanged("1"))
        third.onAction(RequisitesThirdStepEvent.OnNextClicked)
        // The written address opens the fourth step: the bank account is checked (20 digits from 40, a
        // 9-digit bank code), the bank is looked up by its code and the application is sent for moderation.
        await({ "${third.viewState}" }) { shownFragment(activity) is RequisitesFourthStepFragment }
        val fourth = viewModel<RequisitesFourthStepViewModel>(activity)
        await { fourth.viewState.organizationCategory == OrganizationCategory.ENTITY }
        fourth.onAction(RequisitesFourthStepAction.OnAccountChanged("30101810400000000225"))
        fourth.onAction(RequisitesFourthStepAction.OnBikChanged("044525225"))
        fourth.onAction(RequisitesFourthStepAction.OnScreenOpened)
        assertNotNull(fourth.viewState.validations.accountValidation)
        assertTrue(backend!!.registrationData.sentApplications.isEmpty())
        fourth.onAction(RequisitesFourthStepAction.OnAccountChanged("40702810400000000225"))
        fourth.onAction(RequisitesFourthStepAction.OnScreenOpened)
        await({ "${fourth.viewState}" }) { backend!!.registrationData.sentApplications.isNotEmpty() }
    }

    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(activity: SingleActivity): T =
        ViewModelProvider(shownFragment(activity)!!)[T::class.java]

    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(what: () -> String = { "" }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(what(), check())
    }

    companion object {
        private var backend: BackendStandIn? = null

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            backend?.shutdown()
        }
    }
}
