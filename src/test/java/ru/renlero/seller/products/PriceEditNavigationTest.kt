package ru.renlero.seller.products

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import ru.renlero.seller.common.KitScreens
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.dashboard.master.presentation.DashboardFragment
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.productsState

/**
 * In the running app: the card's price opens the price editor, the typed price is saved on the
 * stand-in, and the editor closes back to the card, which tells the price was changed.
 */
@RunWith(AndroidJUnit4::class)
class PriceEditNavigationTest {

    @Test
    fun aPriceTypedInTheEditorOpenedFromTheCardIsSavedAndTheCardSaysSo() {
        val activity = ProductCardInTheApp.openPriceEditor(backend)
        ProductCardInTheApp.node(activity.window.decorView, "products_detail_edit_price_field")!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1500"))
        // Taps the apply button, or the first clickable node inside it.
        ProductCardInTheApp.click(activity.window.decorView, "products_detail_edit_price_apply_button")

        val saved = activity.getString(R.string.product_detail_edit_price_success_label)
        // Waiting for the card and the success label together means the save's outcome is on
        // screen before the backend's price is checked.
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailFragment && saved in screenTexts(activity)
        }
        // compareTo ignores scale; 0 means the backend now stores 1500.
        assertEquals(0, BigDecimal(1500).compareTo(backend.productsState.products["e1"]!!.price))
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
        fun stopBackend() {
            backend.shutdown()
        }
    }
}

/** The running app up to the card of a product priced 1200 with 3 in stock, or its price editor; and the screen's nodes. */
internal object ProductCardInTheApp {
    /**
     * Pausing the Choreographer comes first, before any activity is built.
     */
    fun openCard(backend: BackendStandIn): SingleActivity {
        ShadowChoreographer.setPaused(true) // the editors' loading overlays spin for as long as they show
        // sku 601 is the one the product link below names, offer-e1 is the text the card is
        // recognised by, and fbsStocks[1L] = 3 gives the 3 in stock.
        backend.productsState.products["e1"] = StandInProduct(
            id = "e1", ownerId = "1001", sku = 601, offerId = "offer-e1", title = "Garden bench", price = BigDecimal(1200),
        ).apply { fbsStocks[1L] = 3 }
        KitScreens.signInWithPin(backend)
        // setup takes the activity through create, start, resume and visible, so its views exist
        // before any node is read.
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val activity = controller.get()
        // The product link is sent only once the dashboard shows.
        await { shownFragment(activity) is DashboardFragment }
        // newIntent hands the link to the already running activity as a new intent, rather than
        // starting another activity.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://product?sku=601")))
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            // Requiring offer-e1 among the texts shows the card has loaded e1's data, not just
            // that the fragment is attached.
            shownFragment(activity) is ProductDetailFragment && "offer-e1" in screenTexts(activity)
        }
        return activity
    }

    fun openPriceEditor(backend: BackendStandIn): SingleActivity {
        val activity = openCard(backend)
        click(activity.window.decorView, "products_detail_edit_price_button")
        // The wait also needs the price field's node, which can appear later than the fragment
        // itself.
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailEditPriceFragment &&
                node(activity.window.decorView, "products_detail_edit_price_field") != null
        }
        return activity
    }

    /**
     * Walks the views depth-first; each Compose root yields its unmerged semantics root, so merged
     * children such as button labels stay separate nodes. Each tree is then flattened parents
     * first, with earlier views before later ones.
     */
    fun nodes(root: View): List<SemanticsNode> {
        fun roots(v: View): List<SemanticsNode> = when (v) {
            is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
        return roots(root).flatMap { it.subtree() }
    }

    /**
     * Returns the first node in that order that carries the test tag, or null.
     */
    fun node(root: View, tag: String) = nodes(root).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

    /** Taps the node tagged [tag], or the first tappable node inside it. */
    fun click(root: View, tag: String) {
        fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }
        // Throws if no node has the tag (!!) or if nothing inside it is clickable (first).
        node(root, tag)!!.subtree().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }
}
