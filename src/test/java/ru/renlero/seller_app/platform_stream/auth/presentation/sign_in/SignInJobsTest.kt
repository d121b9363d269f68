package ru.renlero.seller_app.platform_stream.auth.presentation.sign_in

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di3.AppComponent2
import holder.AppComponentHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogFragment
import ru.renlero.seller_app.core.SingleActivity
import ru.renlero.seller_app.core.android.api.navigation.commands.NavCommand
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/**
 * AUTH-3: on a device with Google's services whose WebView can't show the ID page (none is installed here), the
 * sign-in screen's login first asks to update the WebView; the dialog's update button opens its page in the store.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [ShadowGoogleApiAvailability::class])
class SignInJobsTest {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun theLoginAsksToUpdateTheWebViewAndOpensTheStore() {
        // The sign-in's loading indicator animates forever: unpaused, Robolectric would run its frames without end.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(SingleActivity::class.java).setup().get()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is SignInFragment }
        val signIn = ViewModelProvider(shownFragment(activity)!!)[SignInViewModel::class.java]
        val links = mutableListOf<NavCommand>()
        scope.launch { AppComponentHolder.appComponent.externalRouter().commandFlow.collect { links += it } }
        val screens = mutableListOf<Any>()
        scope.launch { (AppComponentHolder.appComponent as AppComponent2).screenRouter().commandFlow.collect { screens += it } }

        // What the login button sends.
        signIn.onAction(SignInAction.LogInAction)
        await({ "showing ${shownFragment(activity)} after $screens; the sign-in state is ${signIn.viewState}" }) {
            shownFragment(activity) is CommonAlertDialogFragment
        }
        val update = activity.getString(R.string.auth_web_view_update_dialog_confirm_button_title)
        val dialog = shownFragment(activity) as CommonAlertDialogFragment
        await({ "the dialog shows ${nodes(dialog).flatMap { it.texts() }}" }) { nodes(dialog).any { update in it.texts() } }
        nodes(dialog).last { SemanticsActions.OnClick in it.config && it.subtree().any { n -> update in n.texts() } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        await({ "the external router got $links" }) { links.any { it is NavCommand.OpenAppInMarket } }
    }

    /** The dialog's semantics: its own window's, or the fragment view's. */
    private fun nodes(dialog: CommonAlertDialogFragment): List<SemanticsNode> =
        listOfNotNull(dialog.dialog?.window?.decorView, dialog.view).flatMap { roots(it) }.flatMap { it.subtree() }

    private fun roots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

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
