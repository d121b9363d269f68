package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.detail.commission.presentation.CommissionDialogFragment
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversFragment
import ru.renlero.seller_app.R

/** PRICE-4 in the running app: the stock editor's commission notice opens the product's commissions. */
@RunWith(AndroidJUnit4::class)
class CommissionFromStockEditorTest : ProductsAppTest() {

    @Test
    fun theStockEditorsCommissionNoticeOpensTheCommissions() {
        bench { fbsStocks[1L] = 3 }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_leftovers_fbs_card")
        app.awaitShown<EditLeftoversFragment>()
        app.clickText(app.string(R.string.product_detail_commission_fbo_disclaimer_more_btn))
        app.awaitShown<CommissionDialogFragment>()
    }
}
