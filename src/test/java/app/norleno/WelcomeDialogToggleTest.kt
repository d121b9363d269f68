/*
 * Drives the app from sign-in to the dashboard against a local backend whose toggles and first
 * company are prepared once per class, then checks the welcome dialog. The class setup turns
 * REGISTRATION_2 on and moves the first company to LEARNING_WIDGET before any sign-in, so the
 * configs and company fetched at sign-in already carry both. The test then signs in and waits for
 * the flag. It builds the activity, polls the whole fragment tree for a showing
 * WelcomeDialogFragment, and finally polls the app's preferences until the mark holds exactly that
 * company's id.
 */
package app.norleno

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import app.util.ViewUtils
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogFragment
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * From the program's start, with REGISTRATION_2 turned on at the stand-in's A/B configs (fetched at
 * sign-in): the dashboard of a company that has finished registration's onboarding (LEARNING_WIDGET) opens
 * the welcome dialog, which marks itself shown for that company.
 */
@RunWith(AndroidJUnit4::class)
class WelcomeDialogToggleTest {

    @Test
    fun theDashboardOpensTheWelcomeDialogWhichIsMarkedShownForTheCompany() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        KitScreens.signInWithPin(backend)
        // The activity is built only after the flag reads as enabled, so the dashboard starts with
        // the toggle already in place.
        KitScreens.await({ "REGISTRATION_2 not fetched" }) { ViewUtils.isFeatureEnabled(GrowthFeatureFlags.REGISTRATION_2) }
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()

        KitScreens.await({ "fragments: ${fragments(activity.supportFragmentManager)}" }) {
            // Dialog fragments can sit in child fragment managers, so the whole tree is searched;
            // a fragment counts only once its dialog is actually showing.
            fragments(activity.supportFragmentManager).any { it is WelcomeDialogFragment && it.dialog?.isShowing == true }
        }
        // The dashboard reads the mark from the app's settings (DashboardSettingsRepository).
        val settings = (AppComponentHolder.appComponent as AppComponent2).preferencesStore()
        KitScreens.await({ "marked shown: ${settings.getStringSet("is_show_welcome_dialog_key")}" }) {
            // Equality with a one-element set also fails if any other company was marked, not only
            // if this one is missing.
            settings.getStringSet("is_show_welcome_dialog_key") == setOf(company)
        }
    }

    /**
     * Depth-first: each fragment comes before its own children, e.g. [A, A's child, B].
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var company: String

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            val flag = GrowthFeatureFlags.REGISTRATION_2
            // The toggle map's key pairs the flag's stream key name with its title.
            backend.toggles[flag.getStreamName().keyName to flag.getTitle()] = true
            val companies = backend.users.getValue("1001").companies
            // copy keeps the company's other fields and replaces only mainState; writing it back
            // at index 0 makes the later sign-in see the changed company.
            companies[0] = companies[0].copy(mainState = "LEARNING_WIDGET")
            company = companies[0].id
            // The id is compared later against the stored set, so an empty id is rejected here.
            assertTrue(company.isNotEmpty())
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
