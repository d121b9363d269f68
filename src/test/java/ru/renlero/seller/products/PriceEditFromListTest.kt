package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.common.KitScreens.await
import ru.renlero.seller.products.list.productList.presentation.ProductsFragment

/**
 * From the list in the running app: the list's product menu opens the price editor; the saved price
 * comes back under `product_updated`, and the product's row shows it.
 */
@RunWith(AndroidJUnit4::class)
class PriceEditFromListTest : ProductsAppTest() {

    @Test
    fun aPriceSavedInTheEditorOpenedFromTheListShowsInItsRow() {
        bench()
        val app = ProductsApp.start(backend)
        app.openProductsTab("Garden bench")
        app.clickTagStarting("products_list_context_menu_button_")
        app.click("product_context_menu_edit_price_button")
        app.type("products_detail_edit_price_field", "1500")
        app.click("products_detail_edit_price_apply_button")
        app.awaitShown<ProductsFragment>()
        await({ "no 1500 in the list: ${app.texts()}" }) { app.texts().any { it.filter { c -> c.isDigit() || c == ',' }.startsWith("1500,") } }
    }
}
