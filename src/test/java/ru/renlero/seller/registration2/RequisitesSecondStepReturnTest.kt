/*
 * Runs the requisites steps in SingleActivity, with the REGISTRATION_2 toggle on and user 1001's
 * companies marked as not fully registered. After a PIN sign-in the app is expected to open on the
 * registration checklist. The test walks through the checklist, the first step, the taxation
 * dialog, and the second and third steps, acting on each shown fragment's view model. Between
 * steps, await idles the main looper in 50 ms slices and asserts at the deadline. It then checks
 * that a kpp edit survives a round trip to the third step, and that the second step's labelled
 * button leads back to the first step.
 */
package ru.renlero.seller.registration2

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.Duration
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.dashboard.Taps
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingAction
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewState.ScreenState
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogAction
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogFragment
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepAction
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepFragment
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepEvent
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepFragment
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewModel
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData

/**
 * In the running program: an edit on the second requisites step stays when the seller goes on to the third
 * step and comes back with its "previous" button (the step's screen opens again on the same view model); the
 * second step's own "previous" button then goes back to the first step.
 */
@RunWith(AndroidJUnit4::class)
class RequisitesSecondStepReturnTest {

    @Test
    fun anEditOfTheSecondStepStaysAfterReturningFromTheThird() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        // The toggle key is built from the flag itself, pairing its stream key name with its
        // title, instead of being typed out.
        backend!!.toggles[GrowthFeatureFlags.REGISTRATION_2.getStreamName().keyName to GrowthFeatureFlags.REGISTRATION_2.getTitle()] = true
        val user = backend!!.users.getValue("1001")
        // This edits the backend's user record in place, since only the companies are copied with
        // the flag changed.
        user.companies.replaceAll { it.copy(registrationComplete = false) }
        // A fresh application with ownership type 2 is stored before the activity starts, so the
        // first step has it to load.
        backend!!.registrationData.applications[user.id] = backend!!.registrationData.newApplication(user)
            .apply { put("ownership_type", "2") }
        // Sign-in happens before the activity is built, because the first wait expects the
        // checklist rather than a sign-in screen.
        KitScreens.signInWithPin(backend!!)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        // The message names the fragment actually shown, for the case where the checklist never
        // appears.
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is RegistrationOnboardingFragment }
        val checklist = viewModel<RegistrationOnboardingViewModel>(activity)
        await { checklist.viewState.screenState == ScreenState.CONTENT }
        // The application step's button leads on to the first requisites step.
        checklist.onAction(RegistrationOnboardingAction.OnFirstButtonClick(checklist.viewState.steps.first()))
        await { shownFragment(activity) is RequisitesFirstStepFragment }
        val first = viewModel<RequisitesFirstStepViewModel>(activity)
        await { first.viewState.application != null && !first.viewState.isLoading }
        first.onAction(RequisitesFirstStepEvent.OnInnChanged("7707083893"))
        // Here OnSubmitClicked is what opens the taxation dialog, as the next wait shows. The
        // dialog is found through shownFragment, like the screens.
        first.onAction(RequisitesFirstStepEvent.OnSubmitClicked)
        await { shownFragment(activity) is TaxationSystemDialogFragment }
        val taxation = viewModel<TaxationSystemDialogViewModel>(activity)
        taxation.onAction(TaxationSystemDialogAction.OnTaxationSystemItemClicked(TaxationSystem.NALOG_SYS_USN))
        taxation.onAction(TaxationSystemDialogAction.OnConfirmClicked)
        // The choice is awaited on the first step's view model, which shows that the dialog's
        // confirm reached it.
        await { first.viewState.content.taxationSystem == TaxationSystem.NALOG_SYS_USN }
        // With both the tax id and the taxation system set, the save moves on to the second step.
        first.onAction(RequisitesFirstStepEvent.OnSaveClicked)
        await { shownFragment(activity) is RequisitesSecondStepFragment }
        val second = viewModel<RequisitesSecondStepViewModel>(activity)
        // A non-null initialContent means the second step has its data. The edit is made only
        // after that.
        await { second.viewState.initialContent != null }

        second.onAction(RequisitesSecondStepAction.KppChanged("773601002"))
        // Here OpenHelpClicked is what opens the third step, as the next wait shows.
        second.onAction(RequisitesSecondStepAction.OpenHelpClicked)
        await { shownFragment(activity) is RequisitesThirdStepFragment }
        val third = viewModel<RequisitesThirdStepViewModel>(activity)
        // Waiting for the legal zip means the third step has loaded its content before the test
        // leaves it.
        await { third.viewState.content.legalZip == "117312" }
        // The progress widget's "previous" button.
        third.onAction(RequisitesThirdStepEvent.OnCloseClicked)
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is RequisitesSecondStepFragment }
        // The view model is fetched again from the shown fragment, so the check is made on the
        // instance the reopened screen uses, not on the one held in second.
        assertEquals("773601002", viewModel<RequisitesSecondStepViewModel>(activity).viewState.content.kpp)
        // The second step's own "previous" button goes back to the first step.
        Taps.click(activity.window.decorView, activity.getString(R.string.registration_previous_step_label))
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is RequisitesFirstStepFragment }
    }

    /**
     * Takes the view model from the fragment shown right now, with !! failing if none is shown. It
     * must follow a wait that has confirmed the expected fragment.
     */
    private inline fun <reified T : androidx.lifecycle.ViewModel> viewModel(activity: SingleActivity): T =
        ViewModelProvider(shownFragment(activity)!!)[T::class.java]

    /**
     * Null until the nav host has a child fragment. Screens and the taxation dialog are both found
     * here as the last child fragment.
     */
    private fun shownFragment(activity: SingleActivity): Fragment? =
        activity.supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager?.fragments?.lastOrNull()

    /** Runs the main looper until [check] holds, for at most 30 s. */
    private fun await(what: () -> String = { "" }, check: () -> Boolean) {
        // The 30 000 ms limit bounds real time. The looper clock also moves 50 ms per pass.
        val deadline = System.currentTimeMillis() + 30_000
        while (!check() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so a deadline reached just as it
        // comes true still passes.
        assertTrue(what(), check())
    }

    companion object {
        /**
         * Stays null if startBackend throws before assigning it, and stopBackend then does
         * nothing.
         */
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
