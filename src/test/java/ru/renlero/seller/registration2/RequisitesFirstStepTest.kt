package ru.renlero.seller.registration2

import android.webkit.CookieManager
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import componentkeys.RegistrationComponentKey
import holder.AppComponentHolder
import injection.InjectionRegistry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import ru.renlero.id.core.OzonId
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepEvent
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepFragment
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogAction
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.model.TaxationSystem
import ru.renlero.seller_app.core.android.api.navigation.commands.NavigationCommand
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.registrationData
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

/**
 * The first requisites step of the second registration: the screen takes its view model from the
 * registration component that RegistrationComponentKey builds from the root component (App is the
 * application) and works against the stand-in: the application loads, the tax id is checked, the
 * taxation system is picked in its dialog, and the save looks the company up by its tax id.
 */
@RunWith(AndroidJUnit4::class)
class RequisitesFirstStepTest {

    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() {
        scope.cancel()
        OzonId.config = null
    }

    private fun await(what: String, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out: $what" }
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    @Test
    fun requisitesFirstStepValidatesTheTaxIdAndLooksTheCompanyUp() {
        ShadowChoreographer.setPaused(true) // the step's loading shimmer animates forever (ReviewsNavigationTest)
        val user = backend.users.getValue("1001")
        val session = backend.signIn(user)
        CookieManager.getInstance().setCookie(backend.rootUrl, "__Secure-access-token=${session.accessToken}")
        // The seller acts as their (not yet registered) company: the application is asked for by its id.
        AppComponentHolder.appComponent.currentCompanyHolderProvider.get().currentCompanyId = user.companies.first().id
        // A limited company's application (ownership type 2) with its tax id still to fill.
        backend.registrationData.applications[user.id] = backend.registrationData.newApplication(user)
            .apply { put("ownership_type", "2") }
        // The test stands in for the activity's navigator: it hands a sent result to the listener of its key.
        val listeners = mutableMapOf<String, (Any) -> Unit>()
        scope.launch {
            AppComponentHolder.appComponent.screenRouter().commandFlow.collect { command ->
                when (command) {
                    is NavigationCommand.AddResultListener -> listeners[command.key] = command.action
                    // A signal (Unit) arrives as true, as the activity's navigator delivers it.
                    is NavigationCommand.SendResult<*> ->
                        listeners[command.key]?.invoke(if (command.result is Unit) true else command.result)
                    else -> Unit
                }
            }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = RequisitesFirstStepFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val viewModel = ViewModelProvider(fragment)[RequisitesFirstStepViewModel::class.java]
        viewModel.markScreenReady()
        await("application") { viewModel.viewState.application != null && !viewModel.viewState.isLoading }
        assertEquals(2, viewModel.viewState.content.organizationType?.id)

        // A ten-digit tax id with a wrong check digit is refused, and nothing is saved.
        viewModel.onAction(RequisitesFirstStepEvent.OnInnChanged("7707083890"))
        assertNotNull(viewModel.viewState.validation.innError)
        viewModel.onAction(RequisitesFirstStepEvent.OnInnChanged("7707083893"))
        assertNull(viewModel.viewState.validation.innError)
        viewModel.onAction(RequisitesFirstStepEvent.OnSaveClicked)
        assertNotNull(viewModel.viewState.validation.taxationSystemError)

        // The taxation system is picked in its dialog, from the same registration component.
        val component = InjectionRegistry.Default.get(fragment, RegistrationComponentKey) as ComponentBase
        val picker = ViewModelProvider(fragment, ViewModelFactory(component.viewModels()))[TaxationSystemDialogViewModel::class.java]
        picker.onAction(TaxationSystemDialogAction.OnTaxationSystemItemClicked(TaxationSystem.NALOG_SYS_USN))
        picker.onAction(TaxationSystemDialogAction.OnConfirmClicked)
        await("taxation system") { viewModel.viewState.content.taxationSystem == TaxationSystem.NALOG_SYS_USN }

        viewModel.onAction(RequisitesFirstStepEvent.OnSaveClicked)
        await("saved") { !viewModel.viewState.isParandjaLoading }
        await("tax id lookup") { backend.registrationData.innLookups.contains("7707083893") }
        assertEquals(0, viewModel.viewState.sideEffects.size)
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
