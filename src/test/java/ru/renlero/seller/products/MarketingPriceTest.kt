package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogFragment
import stubs.server.StandInPriceExtras
import stubs.server.priceExtras

/** PRICE-2 in the running app: the price editor's marketing price opens its dialog. */
@RunWith(AndroidJUnit4::class)
class MarketingPriceTest : ProductsAppTest() {

    @Test
    fun thePriceEditorsMarketingPriceOpensItsDialog() {
        bench()
        backend.priceExtras["b1"] = StandInPriceExtras(marketingSellerPrice = BigDecimal(1150), marketingPrice = BigDecimal(1100))
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_edit_price_button")
        app.awaitShown<ProductDetailEditPriceFragment>()
        app.click("products_detail_edit_price_marketing_price")
        app.awaitShown<MarketingPriceDialogFragment>()
    }
}
