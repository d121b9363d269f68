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
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.math.BigDecimal
import org.junit.AfterClass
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
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.SingleActivity
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.StandInProduct
import stubs.server.productsState

/**
 * In the running app: the products tab lists the seller's product, a tap opens its card;
 * a product link (`app://product?sku=`) opens the card too.
 */
@RunWith(AndroidJUnit4::class)
class ProductsNavigationTest {

    @Test
    fun theProductsTabListsTheProductsATapOrALinkOpensACard() {
        ShadowChoreographer.setPaused(true) // the dashboard's loading shimmers animate forever (ReviewsNavigationTest)
        // Each card is recognised by its offer id, offer-n1 or offer-n2, which is why the two
        // products differ there.
        backend.productsState.products["n1"] = StandInProduct(
            id = "n1", ownerId = "1001", sku = 501, offerId = "offer-n1", title = "Garden chair",
            price = BigDecimal(1200),
        )
        backend.productsState.products["n2"] = StandInProduct(
            id = "n2", ownerId = "1001", sku = 502, offerId = "offer-n2", title = "Garden table",
            price = BigDecimal(3400),
        )
        KitScreens.signInWithPin(backend)
        val controller = Robolectric.buildActivity(SingleActivity::class.java).setup()
        val activity = controller.get()
        await { shownFragment(activity) is DashboardFragment }

        // Setting selectedItemId switches the tab as a tap on the bottom bar does, through the
        // bar's selection listener.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.products_nav
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductsFragment && "Garden chair" in screenTexts(activity)
        }

        clickText(activity, "Garden chair")
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailFragment && "offer-n1" in screenTexts(activity)
        }

        // A product link opens the card of the product it names.
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("app://product?sku=502")))
        // A card is already shown when the link arrives, so the fragment type alone would match at
        // once; offer-n2 proves the link opened the second product.
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailFragment && "offer-n2" in screenTexts(activity)
        }
    }

    /**
     * Descends views depth-first and yields each Compose root's unmerged semantics root; other
     * leaf views yield nothing.
     */
    private fun semanticsRoots(v: View): List<SemanticsNode> = when (v) {
        is ViewRootForTest -> listOf(v.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until v.childCount).flatMap { semanticsRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Lists the node followed by all its descendants, parents first.
     */
    private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

    private fun clickText(activity: SingleActivity, text: String) {
        // last takes the deepest or latest-drawn clickable node holding the text. It throws
        // NoSuchElementException when there is none, with no waiting, so the text must already be
        // on screen.
        val node = semanticsRoots(activity.window.decorView).flatMap { it.subtree() }.last { n ->
            SemanticsActions.OnClick in n.config &&
                n.subtree().any { text in it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Started once for the class, before the test signs in against it.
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
