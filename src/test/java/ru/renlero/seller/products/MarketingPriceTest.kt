package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.MarketingPriceDialogFragment
import ru.renlero.seller_app.R
import stubs.server.StandInPriceExtras
import stubs.server.priceExtras

/** In the running app: the price editor's marketing price opens its dialog, which shows the promotion price. */
@RunWith(AndroidJUnit4::class)
class MarketingPriceTest : ProductsAppTest() {

    @Test
    fun thePriceEditorsMarketingPriceOpensItsDialogWithThePromotionPrice() {
        bench()
        backend.priceExtras["b1"] = StandInPriceExtras(marketingSellerPrice = BigDecimal(1150), marketingPrice = BigDecimal(1100))
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_edit_price_button")
        app.awaitShown<ProductDetailEditPriceFragment>()
        app.click("products_detail_edit_price_marketing_price")
        app.awaitShown<MarketingPriceDialogFragment>()
        // The sheet's amounts (in roubles, so not the editor's price field): the price for the buyer the editor hands it
        // (the seller's promotion price, 1150) and the product's price, 1200. The sheet composes them once measured.
        fun shown(amount: String) = app.texts().any { it.filter(Char::isDigit) == amount && '₽' in it }
        await({ "the dialog shows ${app.texts()}" }) {
            app.layOut()
            app.string(R.string.product_detail_price_section_price_for_buyer) in app.texts() && shown("115000") && shown("120000")
        }
    }
}
