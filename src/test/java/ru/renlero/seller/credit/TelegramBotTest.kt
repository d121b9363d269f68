/*
 * Reaches the credit screen's Telegram dialog in the running app and checks its content and its
 * button. The dialog is Compose, so nodes walks the View tree into every Compose root and flattens
 * its unmerged semantics nodes. texts reads their text values, and click fires the OnClick action
 * of the node that holds a given text. The result is the intent the button starts, caught from the
 * application's shadow and checked for ACTION_VIEW and the bot's address.
 */
package ru.renlero.seller.credit

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.credit.presentation.CreditFragment
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogFragment
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn

/** In the running app: the credit screen's Telegram dialog shows its texts and its button opens the bot. */
@RunWith(AndroidJUnit4::class)
class TelegramBotTest {
    @Test
    fun theTelegramDialogOpensTheBot() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        val app = RunningApp(backend)
        val started = shadowOf(app.activity.application)
        val credit = app.activity.getString(R.string.credit_title)
        app.await { credit in app.screenTexts() }
        app.clickText(credit)
        app.await { app.shownFragment() is CreditFragment }
        val getMoney = app.activity.getString(R.string.credit_get_money_button)
        app.await { getMoney in app.screenTexts() }
        app.clickText(getMoney)
        app.await { app.shownFragment() is TelegramDialogFragment }

        // The dialog draws in its own window, so the search starts at that window's decor view and
        // not at the activity's.
        val dialog = (app.shownFragment() as DialogFragment).dialog!!.window!!.decorView
        val button = app.activity.getString(R.string.credit_telegram_dialog_button)
        app.await({ "dialog: ${texts(dialog)}" }) {
            texts(dialog).containsAll(listOf(app.activity.getString(R.string.credit_telegram_dialog_title), button))
        }
        click(dialog, button)
        var opened: Intent? = null
        // nextStartedActivity removes the intent it returns. The first non-null intent is
        // therefore kept in opened, and later polls reuse it instead of reading again.
        app.await({ "no bot opened" }) { (opened ?: started.nextStartedActivity.also { opened = it }) != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://t.me/example_bot", opened!!.dataString)
    }

    /**
     * A ViewRootForTest contributes its whole unmerged semantics tree, a ViewGroup recurses into
     * its children, and any other view contributes nothing. Because the tree is unmerged, a
     * button's label stays on its own child node.
     */
    private fun nodes(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> v.semanticsOwner.unmergedRootSemanticsNode.subtree()
        is ViewGroup -> (0 until v.childCount).flatMap { nodes(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Pre-order: the node itself comes first, then each child's subtree depth-first.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * A node without the Text property yields an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun texts(v: View) = nodes(v).flatMap { it.texts() }

    private fun click(v: View, text: String) {
        // The last match in pre-order is taken. A clickable container holding the button comes
        // before the button, so the button itself wins. If nothing matches, last throws
        // NoSuchElementException.
        val node = nodes(v).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        // The click goes straight to the semantics action, bypassing touch dispatch.
        node.config[SemanticsActions.OnClick].action!!.invoke()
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
