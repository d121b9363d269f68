/*
 * Signs user 1001 in with a PIN through KitScreens, then starts SingleActivity with a view intent
 * whose company_id extra names a second company added to BackendStandIn. The test waits for the
 * FullscreenDialogFragment and checks that the stored token still reads the current company, 501.
 * It then clicks the confirm button found in the dialog's Compose semantics and waits for the
 * promo list, with the token now reading 502. The helpers walk a fragment's view tree to its
 * Compose roots and flatten their unmerged semantics trees, so the click can target the clickable
 * node that holds the confirm text.
 */
package ru.renlero.seller_app.core.deeplink_interceptors

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.promos.list.presentation.PromoListFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenDialogFragment
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * A link for another of the user's companies asks in the fullscreen dialog whether to switch; confirming
 * makes that company the current one and opens the link's screen.
 */
@RunWith(AndroidJUnit4::class)
class CompanySwitchLinkTest {
    @Test
    fun aLinkForAnotherCompanySwitchesToItAfterTheDialogsConfirm() {
        // Added before sign-in, so the user's company list already holds it when the link arrives.
        backend.users.getValue("1001").companies += BackendStandIn.Company(id = "502", name = "Second Company")
        KitScreens.signInWithPin(backend)
        val component = AppComponentHolder.appComponent as AppComponent2
        // The link's path leads to the promo list; company_id names a company other than the
        // current one, which is what brings up the dialog.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://seller.example.test/app/promo")).putExtra("company_id", "502")

        // setup() carries the activity through create, start and resume, so the link is handled
        // with no further lifecycle calls.
        val activity = Robolectric.buildActivity(SingleActivity::class.java, link).setup().get()
        KitScreens.await({ "showing ${KitScreens.shownFragment(activity)}" }) { KitScreens.shownFragment(activity) is FullscreenDialogFragment }
        // Until the dialog is confirmed the current company is unchanged.
        assertEquals("501", component.accountRepository().getToken())

        val confirm = activity.getString(R.string.many_companies_switch_dialog_confirm)
        val dialog = KitScreens.shownFragment(activity)!!.requireView()
        // subtree lists a node before its descendants, so last picks the deepest clickable node
        // whose subtree holds the label; the click runs its OnClick action, as a tap does.
        nodes(dialog).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> confirm in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        KitScreens.await({ "showing ${KitScreens.shownFragment(activity)}" }) { KitScreens.shownFragment(activity) is PromoListFragment }
        assertEquals("502", component.accountRepository().getToken())
    }

    /**
     * The ViewRootForTest branch comes first, so a Compose root's semantics are read rather than
     * its child views walked; other plain views give nothing.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * Only the Text property is read; a node without it gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    companion object {
        /**
         * Set once by startBackend and shared by the class's tests; lateinit throws on access if
         * that step did not run.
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
