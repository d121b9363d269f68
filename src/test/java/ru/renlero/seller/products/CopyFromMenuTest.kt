/*
 * Writes one product straight into the backend's product map, opens its card by SKU and article,
 * and copies it through the card's context menu; the create screen must show the copy disclaimer
 * and carry over the product's title.
 */
package ru.renlero.seller.products

import androidx.test.ext.junit.runners.AndroidJUnit4
import java.math.BigDecimal
import org.junit.Test
import org.junit.runner.RunWith
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductFragment
import ru.renlero.seller_app.R
import stubs.server.StandInProduct
import stubs.server.productsState

/** In the running app: the card's menu copies the product into the create screen's info step. */
@RunWith(AndroidJUnit4::class)
class CopyFromMenuTest : ProductsAppTest() {

    @Test
    fun theCardsMenuCopiesTheProductIntoTheInfoStep() {
        backend.productsState.products["b1"] = StandInProduct(
            id = "b1", ownerId = "1001", sku = 801, offerId = "bench-1", title = "Garden bench", price = BigDecimal(1200),
        )
        val app = ProductsApp.start(backend)
        app.openCard(801, "bench-1")
        app.click("products_edit_create_info_content_menu_button")
        app.click("product_context_menu_copy_button")
        // Waiting on the disclaimer first confirms that the create screen opened in its copy form
        // before the title is checked.
        app.awaitShown<EditCreateProductFragment>(app.string(R.string.copy_product_info_disclaimer))
        app.awaitText("Garden bench")
    }
}
