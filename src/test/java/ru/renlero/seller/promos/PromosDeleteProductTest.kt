package ru.renlero.seller.promos

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.time.LocalDateTime
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailFragment
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductAction
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductDialogFragment
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductViewModel
import ru.renlero.seller.reviewsAndQuestions.RunningApp
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.PromosData
import stubs.server.installPromosRoutes

/**
 * From the start: in a promotion's products, a product's swipe action opens the delete sheet;
 * confirmed, the product is taken out of the promotion at the stand-in and leaves the list.
 */
@RunWith(AndroidJUnit4::class)
class PromosDeleteProductTest {
    @Test
    fun aProductIsTakenOutOfThePromotion() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever
        val now = LocalDateTime.now().withNano(0)
        val shop = promos.company(backend.users.getValue("1001").companies.first().id)
        shop.promos += PromosData.Promo(7, "Kitchen days", "DISCOUNT", now.minusDays(1), now.plusDays(10),
            isParticipated = true, participatedProductCount = 2)
        shop.products += PromosData.Product(21, "Blender", "B-21", 2000.0, 1800.0, fboStock = 3)
        shop.products += PromosData.Product(22, "Toaster", "T-22", 1500.0, 1300.0, fboStock = 2)
        // joined(7) maps product ids to their entries in promotion 7. Both products start joined,
        // so the detail lists two rows and one remains after the delete.
        shop.joined(7)[21] = PromosData.Joined(1800.0, 0)
        shop.joined(7)[22] = PromosData.Joined(1300.0, 0)
        val app = RunningApp(backend)
        val section = app.activity.getString(R.string.promos_title)
        // The promos entry is awaited before the click, because click calls last, which throws
        // when no node shows the text.
        app.await { section in texts(app) }
        click(app, section)
        app.await { "Kitchen days" in texts(app) }
        click(app, "Kitchen days")
        app.await { app.shownFragment() is PromoDetailFragment }
        // await calls scrollToText again and again, so each try scrolls another 600 down until the
        // row is shown or the wait runs out.
        app.await { scrollToText(app, "Blender") }

        // The row's delete actions, behind the row until swiped (the right one opens the sheet).
        val delete = app.activity.getString(R.string.delete)
        // nodes lists parents before their children, so first gives the outermost clickable node
        // whose subtree shows "Blender": the whole row.
        val row = nodes(app).first { n -> SemanticsActions.OnClick in n.config && n.subtree().any { "Blender" in it.texts() } }
        // Every clickable node showing the delete label whose bounds overlap the row is clicked.
        // Semantics actions run without a swipe, and the overlap check keeps the Toaster row's
        // actions out.
        nodes(app).filter { n ->
            SemanticsActions.OnClick in n.config && n.subtree().any { delete in it.texts() } && n.boundsInRoot.overlaps(row.boundsInRoot)
        }.forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        app.await({ "showing ${app.shownFragment()}" }) { app.shownFragment() is DeleteProductDialogFragment }
        // The confirm is sent straight to the sheet's view model. ViewModelProvider on the shown
        // fragment returns the instance already stored for that fragment, which is the one the
        // sheet uses.
        ViewModelProvider(app.shownFragment()!!)[DeleteProductViewModel::class.java].onAction(DeleteProductAction.ConfirmDelete)

        // The keys are compared as strings, so the check does not depend on the key type. It
        // passes only when 21 is gone and 22 is the only key left.
        app.await({ "joined: ${shop.joined(7).keys}" }) { shop.joined(7).keys.map { it.toString() } == listOf("22") }
        app.await({ "showing ${app.shownFragment()}: ${texts(app)}" }) {
            // The fragment check and the text checks must hold at once, so a detail that still
            // shows the old rows does not pass.
            app.shownFragment() is PromoDetailFragment && "Blender" !in texts(app) && "Toaster" in texts(app)
        }
    }

    /** Scrolls the screen's list down a screen when [text] is not shown yet; true once it is. */
    private fun scrollToText(app: RunningApp, text: String): Boolean {
        if (text in texts(app)) return true
        // lastOrNull takes the last vertically scrollable node in tree order. With none, nothing
        // scrolls and the text check simply repeats; 600f is the vertical delta.
        nodes(app).lastOrNull { SemanticsActions.ScrollBy in it.config && SemanticsProperties.VerticalScrollAxisRange in it.config }
            ?.let { it.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 600f) }
        return text in texts(app)
    }

    private fun click(app: RunningApp, text: String) {
        // last takes the last match in tree order, which is the innermost clickable node showing
        // the text. It throws NoSuchElementException when there is none.
        val node = nodes(app).last { n -> SemanticsActions.OnClick in n.config && n.subtree().any { text in it.texts() } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The compose roots' nodes, each root laid out first: Robolectric draws no frame, where a lazy list lays out new rows. */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun nodes(app: RunningApp): List<SemanticsNode> {
        // roots walks the view tree depth first and collects each ViewRootForTest without looking
        // inside it.
        fun roots(v: View): List<ViewRootForTest> = when (v) {
            is ViewRootForTest -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        // measureAndLayoutForTest runs before each root's semantics are read, so rows a lazy list
        // has just added are in the tree. The unmerged tree keeps each text on its own node.
        return roots(app.activity.window.decorView).flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode.subtree() }
    }

    /**
     * Gives every Text value of every node, in tree order.
     */
    private fun texts(app: RunningApp) = nodes(app).flatMap { it.texts() }

    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    /**
     * A node without a Text property gives an empty list.
     */
    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    companion object {
        private lateinit var backend: BackendStandIn
        private lateinit var promos: PromosData

        init {
            // The list's three tabs load together on Dispatchers.IO, each copying the view state it reads (see PromosJobsTest).
            System.setProperty("kotlinx.coroutines.io.parallelism", "1")
        }

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            AndroidKeyStoreStandIn.install()
            backend = BackendStandIn().start().installAsBackend()
            // The returned PromosData is the store the test seeds and later reads back.
            promos = backend.installPromosRoutes()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.shutdown()
    }
}
