package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversFragment
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailFragment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetFragment
import stubs.server.productsState

/** In the running app: back from a changed stock asks in the two-button sheet, and leaving there keeps the stand-in's stock. */
@RunWith(AndroidJUnit4::class)
class StockEditLeaveTest : ProductsAppTest() {

    @Test
    fun backFromAChangedStockAsksAndLeavesWithoutSaving() {
        bench { fbsStocks[1L] = 3 }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_leftovers_fbs_card")
        app.awaitShown<EditLeftoversFragment>()
        app.type("products_detail_leftovers_fbs_field", "5")
        // Back goes through the activity's dispatcher, as the system back key does, so enabled
        // back callbacks registered by the editor run first.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.awaitShown<TwoButtonsBottomSheetFragment>()
        app.clickText(app.string(R.string.product_detail_edit_price_exit_without_save))
        app.awaitShown<ProductDetailFragment>()
        // 3 rather than 5 shows the typed stock was never sent.
        assertEquals(3, backend.productsState.products["b1"]!!.fbsStocks[1L])
    }
}
