/*
 * Opens product b1's card by its link and taps the price button. In the price editor it taps the
 * untagged icon beside the price field and expects the hint "The price buyers pay".
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.detail.editPrice.presentation.ProductDetailEditPriceFragment

/** In the running app: the price editor's hint icon opens the price field's hint. */
@RunWith(AndroidJUnit4::class)
class PriceHintTest : ProductsAppTest() {

    @Test
    fun thePriceEditorsHintIconShowsThePriceHint() {
        bench()
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_detail_edit_price_button")
        app.awaitShown<ProductDetailEditPriceFragment>()
        // clickBeside climbs from the field's parent and taps the first clickable node there that
        // lies outside the field's own subtree.
        app.clickBeside("products_detail_edit_price_field")
        app.awaitText("The price buyers pay")
    }
}
