/*
 * Drives the app to the price editor of product e1, which is priced 1200, types 1500 and presses
 * back. In the confirmation dialog it then taps the leave-without-saving choice. It checks that
 * the card shows again and that the backend still holds 1200. The backend server is started once,
 * before the class's tests, and shut down after them.
 */
package ru.renlero.seller.products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.DialogFragment
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog.EditPriceDialogFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.productsState

/**
 * In the running app: back from the price editor with a changed price asks first; leaving without
 * saving closes the editor to the card and the price stays as it was.
 */
@RunWith(AndroidJUnit4::class)
class PriceEditLeaveNavigationTest {

    @Test
    fun backFromAChangedPriceAsksAndLeavesWithoutSaving() {
        val activity = ProductCardInTheApp.openPriceEditor(backend)
        // Sets the text through the field's semantics SetText action, not by keystrokes; the
        // non-null assertions fail the test if the field or the action is missing.
        ProductCardInTheApp.node(activity.window.decorView, "products_detail_edit_price_field")!!
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("1500"))
        activity.onBackPressedDispatcher.onBackPressed()
        // With a changed price, back shows EditPriceDialogFragment on top of the editor instead of
        // closing it.
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is EditPriceDialogFragment }

        // The dialog draws in its own window, so its nodes are read from that window's decor view,
        // not from the activity's.
        val dialog = (shownFragment(activity) as DialogFragment).dialog!!.window!!.decorView
        val leave = activity.getString(R.string.product_detail_edit_price_exit_without_save)
        await({ "the dialog shows ${ProductCardInTheApp.nodes(dialog).map { it.config }}" }) {
            // A tappable node matches when the leave text is in its own Text or in any
            // descendant's Text, because a button keeps its label in a child node.
            ProductCardInTheApp.nodes(dialog).any { n -> SemanticsActions.OnClick in n.config && n.textsBelow().contains(leave) }
        }
        // Nodes come parent first, so last takes the deepest or latest-drawn match rather than an
        // outer container that also holds the label.
        ProductCardInTheApp.nodes(dialog).last { n -> SemanticsActions.OnClick in n.config && n.textsBelow().contains(leave) }
            .config[SemanticsActions.OnClick].action!!.invoke()
        await({ "showing ${shownFragment(activity)}" }) { shownFragment(activity) is ProductDetailFragment }
        // compareTo ignores scale, unlike BigDecimal.equals; a result of 0 means the stored price
        // is still 1200.
        assertEquals(0, BigDecimal(1200).compareTo(backend.productsState.products["e1"]!!.price))
    }

    /**
     * Collects the Text of this node and of all its descendants, parents first.
     */
    private fun androidx.compose.ui.semantics.SemanticsNode.textsBelow(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.textsBelow() }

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
