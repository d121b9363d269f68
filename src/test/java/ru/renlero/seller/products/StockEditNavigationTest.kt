package ru.renlero.seller.products

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.common.KitScreens.screenTexts
import ru.renlero.seller.common.KitScreens.shownFragment
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R
import stubs.server.AndroidKeyStoreStandIn
import stubs.server.BackendStandIn
import stubs.server.productsState

/**
 * In the running app: the card's own-warehouse stock opens the stock editor, the typed stock is saved
 * on the stand-in and the editor closes back to the card, which tells the stock was changed.
 */
@RunWith(AndroidJUnit4::class)
class StockEditNavigationTest {

    @Test
    fun aStockTypedInTheEditorOpenedFromTheCardIsSavedAndTheCardSaysSo() {
        val activity = ProductCardInTheApp.openCard(backend)
        val root = activity.window.decorView
        ProductCardInTheApp.click(root, "products_detail_leftovers_fbs_card")
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is EditLeftoversFragment && ProductCardInTheApp.node(root, "products_detail_leftovers_fbs_field") != null
        }
        ProductCardInTheApp.node(root, "products_detail_leftovers_fbs_field")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("12"))
        // The button takes the typed stock once the screen has drawn it (enabled only for a new, valid stock).
        await { SemanticsProperties.Disabled !in ProductCardInTheApp.node(root, "products_detail_leftovers_fbs_apply_button")!!.config }
        ProductCardInTheApp.click(root, "products_detail_leftovers_fbs_apply_button")

        val saved = activity.getString(R.string.product_detail_edit_leftovers_success_label)
        await({ "showing ${shownFragment(activity)}: ${screenTexts(activity)}" }) {
            shownFragment(activity) is ProductDetailFragment && saved in screenTexts(activity)
        }
        assertEquals(12, backend.productsState.products["e1"]!!.fbsStocks[1L])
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
