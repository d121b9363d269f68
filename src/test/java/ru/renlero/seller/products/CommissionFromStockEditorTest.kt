package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.detail.commission.presentation.CommissionDialogFragment
import ru.renlero.seller.products.detail.editLeftovers.presentation.EditLeftoversFragment
import ru.renlero.seller_app.R

/** In the running app: the stock editor's commission notice opens the product's commissions from the stand-in. */
@RunWith(AndroidJUnit4::class)
class CommissionFromStockEditorTest : ProductsAppTest() {

    @Test
    fun theStockEditorsCommissionNoticeShowsTheProductsCommissions() {
        bench { fbsStocks[1L] = 3 }
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_leftovers_fbs_card")
        app.awaitShown<EditLeftoversFragment>()
        app.clickText(app.string(R.string.product_detail_commission_fbo_disclaimer_more_btn))
        app.awaitShown<CommissionDialogFragment>("Sale commission")
        // The stand-in's FBS sale commission: 12 % of the price, 1200.
        await({ "the commissions show ${app.texts()}" }) { app.texts().any { Regex("^144(\\D|$)").containsMatchIn(it) } }
    }
}
