/*
 * Drives the registration checklist screen in a Robolectric host activity against a class-wide
 * BackendStandIn, signing in user 1001 by placing an access-token cookie. The test attaches
 * RegistrationOnboardingFragment without a container, takes its view model from the fragment's
 * store and reads viewState, while await pumps the main looper until each expected state appears.
 * Navigation is observed by collecting the screen router's commandFlow into a list on an
 * unconfined scope. tearDown cancels that scope and clears the ID's configuration. The backend's
 * registration and product data are changed part way through, so the reload started by the Back
 * action shows the seller's new progress.
 */
package ru.renlero.seller.registration2

import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import holder.AppComponentHolder
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import onboarding2.StepTextProvider
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import ru.renlero.id.core.OzonId
import ru.renlero.seller.registration2.core.navigation.RequisitesFirstStepScreen
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingAction
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingFragment
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewState.ScreenState
import ru.renlero.seller.registration2.onboarding.presentation.model.OnboardingStepStatusVO
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.productsState
import stubs.server.registrationData

/**
 * The registration checklist: the screen takes its view model from the registration component
 * (App is the application) and loads the steps from the stand-in's onboarding parameters; the
 * application step opens the first requisites step, and a reload follows the seller's progress.
 */
@RunWith(AndroidJUnit4::class)
class RegistrationOnboardingTest {

    /**
     * With Unconfined, each collector runs on the caller's thread until its first suspension, so
     * no separate dispatcher has to be driven for router commands to reach the list. tearDown
     * cancels the scope so the collection ends with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        // Clearing the ID's configuration means the next test in the same process starts without
        // whatever value this one left there.
        OzonId.config = null
    }

    /**
     * Checks done first, so a condition that already holds returns at once without idling.
     * Otherwise each pass idles the main looper, letting posted work and view-state updates run,
     * and the helper fails with "timed out: " plus the label once 30 000 ms have passed.
     */
    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            // The short sleep lets work on other threads make progress between looper passes.
            Thread.sleep(20)
        }
    }

    @Test
    fun checklistLoadsTheStepsAndFollowsProgress() {
        val user = backend.users.getValue("1001")
        val session = backend.signIn(user)
        // The session token goes into the cookie store under the backend's root URL, as a
        // signed-in web page would leave it.
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        // The checklist is loaded for the current company, which here is set to the user's first
        // company.
        AppComponentHolder.appComponent.currentCompanyHolderProvider.get().currentCompanyId = user.companies.first().id
        // A copy-on-write list, because the collector may append from another thread while await
        // reads the list on the test thread.
        val commands = CopyOnWriteArrayList<NavigationCommand>()
        scope.launch { AppComponentHolder.appComponent.screenRouter().commandFlow.collect { commands += it } }

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RegistrationOnboardingFragment()
        // Added without a container, the fragment still gets a lifecycle and a view model store.
        // commitNow attaches it before the provider is asked for the view model.
        activity.supportFragmentManager.beginTransaction().add(fragment, "onboarding").commitNow()
        // The provider returns the instance already kept in the fragment's ViewModelStore, so the
        // test acts on the same view model the screen uses.
        val viewModel = ViewModelProvider(fragment)[RegistrationOnboardingViewModel::class.java]
        viewModel.markScreenReady()
        // Without this wait, the asserts below would read steps before loading has finished.
        await("steps") { viewModel.viewState.screenState == ScreenState.CONTENT }

        // A fresh application: only the application step is to do, and it is the one shown opened.
        val steps = viewModel.viewState.steps
        // The three lists are compared index by index. Index 0, the application step, is READY and
        // opened. Indices 1 to 3 are DISABLED and closed.
        assertEquals(
            listOf(StepTextProvider.ApplicationStep, StepTextProvider.ProductCreateStep, StepTextProvider.WarehousesStep, StepTextProvider.ProductStockStep),
            steps.map { it.type }
        )
        assertEquals(
            listOf(OnboardingStepStatusVO.READY, OnboardingStepStatusVO.DISABLED, OnboardingStepStatusVO.DISABLED, OnboardingStepStatusVO.DISABLED),
            steps.map { it.status }
        )
        assertEquals(listOf(true, false, false, false), steps.map { it.isOpened })

        // The expected result is a ToScreen command for RequisitesFirstStepScreen. The wait uses
        // any(), so other commands sent before it do not matter.
        viewModel.onAction(RegistrationOnboardingAction.OnFirstButtonClick(steps.first()))
        await("requisites opened") {
            commands.filterIsInstance<NavigationCommand.ToScreen>().any { it.screenBundle.screen == RequisitesFirstStepScreen }
        }

        // The contract is signed and a product created: the pull to refresh shows the stock step as next.
        backend.registrationData.contractsDone += user.id
        backend.productsState.products["onb-1"] =
            StandInProduct("onb-1", user.id, 9001, "offer-onb-1", "Товар", BigDecimal.TEN)
        // The wait needs refreshing to be over and the first step to be DONE, so the statuses read
        // next come from the reloaded state.
        viewModel.onAction(RegistrationOnboardingAction.Back)
        await("reloaded") { !viewModel.viewState.isRefreshing && viewModel.viewState.steps.first().status == OnboardingStepStatusVO.DONE }
        val reloaded = viewModel.viewState.steps
        assertEquals(
            listOf(OnboardingStepStatusVO.DONE, OnboardingStepStatusVO.DONE, OnboardingStepStatusVO.DONE, OnboardingStepStatusVO.READY),
            reloaded.map { it.status }
        )
        // The done product step is opened once (its first showing), the stock step as the first to do.
        assertTrue(reloaded[1].isOpened && reloaded[3].isOpened)

        // Tapping a step folds it.
        viewModel.onAction(RegistrationOnboardingAction.OnStepClick(reloaded[3]))
        // There is no await here, so the fold must already show in viewState by the time onAction
        // returns.
        assertEquals(false, viewModel.viewState.steps[3].isOpened)
    }

    companion object {
        /**
         * lateinit, because it is assigned once in startBackend before any test of the class runs,
         * then shared by all of them.
         */
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // The key store replacement is installed before the backend is started.
            AndroidKeyStoreStandIn.install()
            // The started backend is kept for the whole class and shut down in stopBackend.
            backend = BackendStandIn().start().installAsBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
